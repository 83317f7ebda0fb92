// Stand-in for media3's SntpClient (androidx.media3.exoplayer.util.SntpClient): its lock and whether a time sync has completed.
package clock;

public final class ClockSync {
    public static final Object lock = new Object();
    public static boolean initialized;
}
