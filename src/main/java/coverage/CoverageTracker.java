package coverage;

import android.util.Pair;

/**
 * Play counts of a media's 20-second segments, one slot per started segment.
 */
public final class CoverageTracker {
    public int duration;
    public int[] segments;

    /**
     * Counts one more play of the segment and returns its index with the new count. An index
     * outside the array throws.
     */
    public Pair<Integer, Integer> markPlayed(int segNo) {
        segments[segNo]++;
        return new Pair<>(segNo, segments[segNo]);
    }
}
