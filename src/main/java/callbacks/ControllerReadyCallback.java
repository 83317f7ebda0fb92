package callbacks;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

import K1.x_2;
import app.player2.CalvaRixView;

/**
 * Attaches the media controller connected to VdoPlaybackService to the view once its future
 * completes; a failed connection is only logged, and the view stays without a player.
 */
public final class ControllerReadyCallback implements FutureCallback<x_2> {
    public final CalvaRixView view;

    public ControllerReadyCallback(CalvaRixView view, boolean isReady) {
        this.view = view;
    }

    @Override
    public void onSuccess(x_2 controller) {
        // The controller attaches to the view the same way whether or not the view is ready.
        view.attachPlayer(controller);
    }

    @Override
    public void onFailure(Throwable t) {
        // Nothing is retried here; the view only gets a player from a later successful connection.
        Log.e("CalvaRixView", Log.getStackTraceString(t));
    }
}
