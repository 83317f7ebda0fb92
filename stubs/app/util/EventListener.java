// Stand-in for the media3-session listener that app.media.control.EventDispatcher hands its keyed events to.
package app.util;

public interface EventListener {
}
