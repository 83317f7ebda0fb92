package coverage;

import android.util.Pair;

/**
 * Play counts of a media's 20-second segments, one slot per started segment.
 */
public final class CoverageTracker {
    public int duration;
    public int[] segments;

    /**
     * Counts one more played second in the segment that holds it and returns the segment's index
     * with the new count. A second past the array throws.
     */
    public Pair<Integer, Integer> markPlayed(int second) {
        // Second 45 falls in segment 2, which covers seconds 40 to 59.
        int segNo = second / 20;
        segments[segNo]++;
        return new Pair<>(segNo, segments[segNo]);
    }
}
