// Stand-in for media3-session's MediaUtils position check: only the members the code calls.
package K1;

public final class SessionFactory {
    public static boolean isEarlier(PlaybackPosition newer, PlaybackPosition older) {
        return older.positionMs < newer.positionMs;
    }
}
