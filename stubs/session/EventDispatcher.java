// Stand-in for media3-session's MediaItemsWithStartPosition holder: only the members the code calls.
package session;

public final class EventDispatcher {
}
