/*
 * Runs as a task that delivers one stored ErrorInfo to the listeners of a TimelineController. The
 * player state and the listeners are read only when run executes, not when the task is built. The
 * kind value picks a branch of the switch in run, but every branch does the same work. This means
 * the delivered result does not depend on kind.
 */
package cast.player;

import caststate.CastMediaState;

import app.player2.MediaItem;
import app.player2.PlaybackListener;

import player.model.ErrorInfo;

import app.player5.TimelineController;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Reports warning as a media warning to every listener of owner, passing the current session's
 * media.
 */
public final class ListenerNotifier implements Runnable {
    /**
     * Cases 0, 1 and default are identical, so any int, including a negative one, produces the
     * same delivery.
     */
    public final int kind;
    public final TimelineController owner;
    public final ErrorInfo warning;

    public ListenerNotifier(TimelineController owner, ErrorInfo warning, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.warning = warning;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TimelineController owner = this.owner;
                // When no session is current, nothing is delivered. The media passed is whatever
                // session is current at run time.
                if(owner.currentSession != null) {
                    for(PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>)owner.listeners) {
                        listener.onMediaWarning((MediaItem)((CastMediaState)owner.currentSession).media, this.warning);
                    }
                }
                return;
            }
            case 1: {
                TimelineController owner = this.owner;
                if(owner.currentSession != null) {
                    for(PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>)owner.listeners) {
                        listener.onMediaWarning((MediaItem)((CastMediaState)owner.currentSession).media, this.warning);
                    }
                }
                return;
            }
            default: {
                TimelineController owner = this.owner;
                if(owner.currentSession != null) {
                    for(PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>)owner.listeners) {
                        listener.onMediaWarning((MediaItem)((CastMediaState)owner.currentSession).media, this.warning);
                    }
                }
                return;
            }
        }
    }
}
