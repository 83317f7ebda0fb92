// Stand-in for media3's SectionPayloadReader: only the members the code calls.
package transport;

public interface TrackOutputProvider {
}
