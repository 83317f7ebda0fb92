// Stand-in for media3's SeekMap: only the members the code calls.
package extractor;

public interface SeekIndex {
    long getDurationUs();

    boolean isSeekable();
}
