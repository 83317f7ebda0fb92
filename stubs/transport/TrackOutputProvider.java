// Stand-in for media3's SectionPayloadReader: only the members the code calls.
package transport;

public interface TrackOutputProvider {
    void initialize(utils.TimestampSource timestampSource, extractor.ExtractorInputBuffer output, TrackIdSource idSource);

    void consume(y0.ParsableByteArray data);
}
