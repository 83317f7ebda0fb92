// Stand-in for the service that a media3 in-process binder hands to its client: only the members the code calls.
package app.media.control;

public interface LocalService {
}
