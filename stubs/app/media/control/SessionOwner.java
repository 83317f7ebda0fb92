// Stand-in for a media3-session owner of a session task: only the members the code calls.
package app.media.control;

public interface SessionOwner {
}
