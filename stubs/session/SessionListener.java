// Stand-in for Cast's SessionManagerListener (com.google.android.gms.cast.framework.SessionManagerListener) under the names the code uses.
package session;

public interface SessionListener {
    void onSessionDisconnected(SessionEvent event);
    void onSessionEnded(SessionEvent event, int error);
    void onSessionRejoined(SessionEvent event, String sessionId);
    void onSessionResumeFailed(SessionEvent event, int error);
    void onSessionResumed(SessionEvent event, String sessionId);
    void onSessionRestored(SessionEvent event, boolean wasSuspended);
    void onSessionStartFailed(SessionEvent event, int error);
    void onSessionStarted(SessionEvent event);
    void onSessionStopped(SessionEvent event, int reason);
}
