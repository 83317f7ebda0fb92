// Stand-in for a media3-session object whose lock other threads wait on: only the members the code calls.
package app.media.control;

public final class SyncPoint {
    public final Object lock = new Object();
}
