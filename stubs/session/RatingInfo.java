// Stand-in for a class of AndroidX media / media3-session that the code names session.RatingInfo: only the members the code calls.
package session;

public class RatingInfo {
    public RatingInfo(Object... args) {
    }
}
