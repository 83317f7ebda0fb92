package app.subtitle;

import java.util.List;

/**
 * One WebVTT cue: start and end in milliseconds and its text lines.
 */
public final class SubtitleCue {
    /**
     * Times are milliseconds, like endTime; the cue shows from startTime up to endTime.
     */
    public long startTime;
    public long endTime;
    public List<String> lines;
    public int index;

    /**
     * Null when the cue has no line list; otherwise the lines are joined with a newline and no
     * trailing one.
     */
    public String getText() {
        return lines == null ? null : String.join("\n", lines);
    }

    public int getIndex() {
        return index;
    }
}
