package app.timeline;

import app.player5.TimelineController;

/**
 * The cast timeline whose listeners a posted media warning reaches.
 */
public final class TimelineHolder {
    /**
     * Mutable: a posted warning goes to whichever timeline this holds when it is read.
     */
    public TimelineController timeline;
}
