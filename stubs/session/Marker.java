// Stand-in for a class of AndroidX media / media3-session that the code names session.Marker: only the members the code calls.
package session;

public class Marker {
    public Marker(Object... args) {
    }
}
