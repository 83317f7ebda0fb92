// Stand-in for media3's ProgressiveMediaPeriod: only the members the code calls.
package source;

public final class ProgressivePeriod {
    public metadata.StreamHeaders streamHeaders;
    public extractor.SeekIndex seekIndex;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public boolean prepared;
    public Listener listener;

    /**
     * Only seekIndex is checked; media3 also awaits every track format.
     */
    public void maybeFinishPrepare() {
        prepared = seekIndex != null;
    }

    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
    }
}
