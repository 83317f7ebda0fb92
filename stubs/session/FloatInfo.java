// Stand-in for a class of AndroidX media / media3-session that the code names session.FloatInfo: only the members the code calls.
package session;

public class FloatInfo {
    public FloatInfo(Object... args) {
    }
}
