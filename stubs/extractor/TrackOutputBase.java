// Stand-in for media3's TrackOutput as the chunk output returns it.
package extractor;

public interface TrackOutputBase {
}
