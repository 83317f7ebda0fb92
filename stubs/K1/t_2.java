// Stand-in for media3-session's LibraryResult: only the members the code calls.
package K1;

public final class t_2 {
    public final int a;

    public t_2(int resultCode, long completionTimeMs, Object params, Object value, Object values, int valueType) {
        this.a = resultCode;
    }

    public static t_2 b(int errorCode) {
        return new t_2(errorCode, android.os.SystemClock.elapsedRealtime(), null, null, null, 4);
    }
}
