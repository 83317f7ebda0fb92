// Stand-in for media3's DefaultPlaybackSessionManager (androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager): only the members the code calls.
package sessions;

public final class SessionLock {
    public String currentSessionId;
}
