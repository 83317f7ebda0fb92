// Stand-in for a media3-session listener key: only the members the code calls.
package session;

public final class EventKey {
}
