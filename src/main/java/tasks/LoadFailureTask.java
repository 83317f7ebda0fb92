package tasks;

import app.fetch.ErrorCodes;
import app.player2.MediaItem;
import app.player2.PlaybackListener;
import app.player5.TimelineController;

import caststate.CastMediaState;

import player.model.ErrorInfo;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Posted when a cast item cannot be loaded: listeners get onMediaError with code 3100 + kind for
 * the item, unless a newer item has replaced it meanwhile.
 */
public final class LoadFailureTask implements Runnable {
    public final TimelineController owner;
    public final CastMediaState state;
    public final int kind;

    public LoadFailureTask(TimelineController owner, CastMediaState state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An identity check: a newer session, even for the same media, drops this report.
        if (owner.currentSession != state) {
            return;
        }
        // Kind 2, for example, gives code 3102.
        int code = 3100 + kind;
        ErrorInfo error = new ErrorInfo(ErrorCodes.getErrorMessage(code), code, -1);
        // A copy-on-write set, so a listener removed during the loop does not break it.
        for (PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>) owner.listeners) {
            listener.onMediaError((MediaItem) state.media, error);
        }
    }
}
