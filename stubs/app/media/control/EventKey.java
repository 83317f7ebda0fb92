// Stand-in for a media3-session listener key: only the members the code calls.
package app.media.control;

public final class EventKey extends DispatchKey {
}
