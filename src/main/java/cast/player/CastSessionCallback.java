/*
 * Connects cast session lifecycle and remote progress events to a TimelineController. When a
 * session is restored or rejoined, the session's media client is handed to the player; when a
 * session ends or stops, the client is cleared with null. Progress reports write position and
 * duration into the player's current CastMediaState and then notify every playback listener.
 * Status updates ask the player to refresh through updateState. Start failures, resume failures
 * and disconnects are only logged, and several callbacks are left empty.
 */
package cast.player;

import caststate.CastMediaState;

import session.CastSession;
import session.SessionEvent;
import session.SessionListener;

import app.fetch.StringHelpers;

import app.player2.PlaybackListener;

import remote.CastSessionAdapter;
import remote.ProgressCallback;
import tracks.RemoteClient;

import app.player5.TimelineController;

import android.util.Log;

import j3.Preconditions;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CastSessionCallback extends CastSessionAdapter implements SessionListener, ProgressCallback {
    public final TimelineController player;

    public CastSessionCallback(TimelineController player) {
        super();
        this.player = player;
    }

    @Override  // remote.CastSessionAdapter
    public final void onBuffering() {
    }

    @Override  // remote.CastSessionAdapter
    public final void onMuted() {
    }

    @Override  // remote.ProgressCallback
    public final void onProgress(long position, long duration) {
        TimelineController player = this.player;
        // The player's current session is cast to CastMediaState. When no session exists, the
        // progress report is dropped and no listener is notified.
        CastMediaState info = (CastMediaState)player.currentSession;
        if(info == null) {
            return;
        }

        info.position = position;
        info.duration = duration;
        // Each listener receives onSeek with the new position, so a routine progress tick reaches
        // listeners the same way a seek would. Iterating a CopyOnWriteArraySet lets listeners be
        // added or removed during the loop without a ConcurrentModificationException.
        for(PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>)player.listeners) {
            listener.onSeek(position);
        }
    }

    @Override  // session.SessionListener
    public final void onSessionDisconnected(SessionEvent event) {
        StringBuilder message = new StringBuilder("Session Ended ");
        message.append(((CastSession)event).describe());
        Log.e("CastCalvaRix", message.toString());
    }

    @Override  // session.SessionListener
    public final void onSessionEnded(SessionEvent event, int error) {
        StringBuilder message = new StringBuilder("Session Ended ");
        message.append(((CastSession)event).describe());
        Log.e("CastCalvaRix", message.toString());
        // Passing null detaches the player from the ended session, so later commands do not reach
        // the old client.
        this.player.setRemoteClient(null);
    }

    @Override  // session.SessionListener
    public final void onSessionRejoined(SessionEvent event, String sessionId) {
        CastSession session = (CastSession)event;
        // getClass() throws NullPointerException when the event is null, which stops the call
        // before the main-thread check and the client hand-off.
        session.getClass();
        Preconditions.checkMainThread();
        RemoteClient remoteClient = session.mediaClient;
        this.player.setRemoteClient(remoteClient);
    }

    @Override  // session.SessionListener
    public final void onSessionResumeFailed(SessionEvent event, int error) {
        StringHelpers.logError("Session resume failed. Error code ", "CastCalvaRix", error);
    }

    @Override  // session.SessionListener
    public final void onSessionResumed(SessionEvent event, String sessionId) {
    }

    @Override  // session.SessionListener
    public final void onSessionRestored(SessionEvent event, boolean wasSuspended) {
        CastSession session = (CastSession)event;
        session.getClass();
        // Same sequence as onSessionRejoined, so a restored session attaches its client in the
        // same way.
        Preconditions.checkMainThread();
        RemoteClient remoteClient = session.mediaClient;
        this.player.setRemoteClient(remoteClient);
    }

    @Override  // session.SessionListener
    public final void onSessionStartFailed(SessionEvent event, int error) {
        StringHelpers.logError("Session start failed. Error code ", "CastCalvaRix", error);
    }

    @Override  // session.SessionListener
    public final void onSessionStarted(SessionEvent event) {
    }

    @Override  // remote.CastSessionAdapter
    public final void onSessionStarting() {
    }

    @Override  // session.SessionListener
    public final void onSessionStopped(SessionEvent event, int reason) {
        this.player.setRemoteClient(null);
    }

    @Override  // remote.CastSessionAdapter
    public final void onSessionSuspended() {
    }

    @Override  // remote.CastSessionAdapter
    public final void onUpdate() {
        this.player.updateState();
    }
}
