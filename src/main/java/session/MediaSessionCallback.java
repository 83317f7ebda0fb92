/*
 * Each transport callback does nothing while player is null and otherwise makes one call on it.
 * Play and pause set play-when-ready, seek passes the position in milliseconds, and stop stops the
 * player.
 */
package session;

import android.media.session.MediaSession;

import app.player2.VdoPlaybackController;

/**
 * Hands the transport controls of the view's media session (play, pause, seek, stop) to its player.
 */
public final class MediaSessionCallback extends MediaSession.Callback {
    public final VdoPlaybackController player;

    public MediaSessionCallback(VdoPlaybackController player) {
        this.player = player;
    }

    @Override
    public void onPlay() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onSeekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    @Override
    public void onStop() {
        if (player != null) {
            player.stop();
        }
    }
}
