package app.fetch;

import java.util.ArrayList;

/**
 * How quality tracks are labelled: the separator between parts and the unit labels (e.g. "kbps",
 * "MB").
 */
public final class TrackSelection {
    public final String separator;
    /**
     * A raw list held as passed, so the caller's later changes show here.
     */
    public final ArrayList labels;

    public TrackSelection(String separator, ArrayList labels) {
        this.separator = separator;
        this.labels = labels;
    }
}
