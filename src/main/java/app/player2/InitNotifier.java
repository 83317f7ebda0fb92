/*
 * Posted by ListenerAdapter after a successful setup, it hands the player to each listener in the
 * fragment's q0 set, with the fragment as initializer, unless the fragment's o0 reports
 * isReleased().
 */
package app.player2;

import common.Constants;

import com.ralronia.aegis.player.CalvaRixSupportFragment;

import java.util.concurrent.CopyOnWriteArraySet;

public final class InitNotifier implements Runnable {
    public final ListenerAdapter adapter;
    public final VdoPlaybackController player;
    public final boolean autoPlay;

    public InitNotifier(ListenerAdapter adapter, VdoPlaybackController player, boolean autoPlay) {
        this.adapter = adapter;
        this.player = player;
        this.autoPlay = autoPlay;
    }

    @Override
    public final void run() {
        CalvaRixSupportFragment fragment = (CalvaRixSupportFragment)this.adapter.target;
        if(fragment.o0.isReleased()) {
            char[] startCode = Constants.charKey;
        } else {
            // Iteration walks a snapshot of the set, so a listener may add or remove listeners
            // during its callback.
            for (InitializationListener init : (CopyOnWriteArraySet<InitializationListener>) fragment.q0) {
                init.onInitializationSuccess(fragment, player, this.autoPlay);
            }

        }
    }
}
