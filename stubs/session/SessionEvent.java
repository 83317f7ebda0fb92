// Stand-in for Cast's Session (com.google.android.gms.cast.framework.Session), the type session listeners receive.
package session;

public abstract class SessionEvent {
    public abstract boolean isConnected();
}
