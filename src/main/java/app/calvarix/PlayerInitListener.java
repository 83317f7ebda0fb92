/*
 * Receives the result of CalvaRixView initialisation for one platform view. On success it
 * registers that view as a playback listener, stores the player, and tells Dart which id now has a
 * player; on failure it only writes a log entry.
 */
package app.calvarix;

import app.player2.Initializer;
import app.player2.InitializationListener;
import app.player2.VdoPlaybackController;
import player.model.ErrorInfo;

import android.util.Log;

public final class PlayerInitListener implements InitializationListener
{
    public final CalvaRixPlatformView platformView;
    public final int playerId;

    public PlayerInitListener(CalvaRixPlatformView platformView, int playerId) {
        this.platformView = platformView;
        this.playerId = playerId;
    }

    @Override
    public final void onInitializationSuccess(Initializer initializer, VdoPlaybackController player, boolean b) {
        Log.i("CalvaRixPlatformView", "init success");
        // Storing the player ends the early return in onMethodCall. Because
        // onPlatformPlayerCreated goes out last, Dart calls made in response find the player
        // already set.
        player.addListener(platformView);
        platformView.player = player;
        platformView.methodChannel.invokeMethod("onPlatformPlayerCreated", playerId, null);
    }

    @Override
    public final void onInitializationFailure(Initializer initializer, ErrorInfo errorInfo) {
        // No message goes to Dart here, so the player field stays null and onMethodCall keeps
        // ignoring calls.
        Log.e("CalvaRixPlatformView", "init failure");
    }

    @Override
    public final void onTeardown() {
    }
}
