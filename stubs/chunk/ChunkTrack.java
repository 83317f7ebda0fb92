// Stand-in for media3's SampleQueue as a chunk output track.
package chunk;

public class ChunkTrack implements extractor.TrackOutputBase {
}
