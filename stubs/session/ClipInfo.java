// Stand-in for a class of AndroidX media / media3-session that the code names session.ClipInfo: only the members the code calls.
package session;

public class ClipInfo {
    public ClipInfo(Object... args) {
    }
}
