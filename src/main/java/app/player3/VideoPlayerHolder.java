/*
 * Stores a fragment reference and implements PlayerStateListener, declaring no methods of its own.
 */
package app.player3;

import app.player.options.PlayerStateListener;

public final class VideoPlayerHolder implements PlayerStateListener {
    public final CalvaRixUiFragment fragment;

    public VideoPlayerHolder(CalvaRixUiFragment calvaRixUiFragment) {
        this.fragment = calvaRixUiFragment;
    }
}
