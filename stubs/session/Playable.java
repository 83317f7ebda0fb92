// Stand-in for media3-session's MediaUtils item application: only the members the code calls.
package session;

public final class Playable {
    public static void applyItems(Object player, EventDispatcher items) {
    }
}
