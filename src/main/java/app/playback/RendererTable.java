package app.playback;

import app.player2.Table;
import app.player2.TimedEntry;

import v0.Timeline;
import v0.c0;

/**
 * The engine's timeline as a Table: one entry per window, holding its media item from 0 to its
 * duration.
 */
public final class RendererTable extends Table {
    public final Timeline timeline;

    public RendererTable(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final TimedEntry getEntry(int index) {
        // Checked before m() is called, so a bad index throws IndexOutOfBoundsException here.
        if (index < 0 || index >= this.timeline.o()) {
            throw new IndexOutOfBoundsException();
        }
        // A fresh c0 is used on each call, so returned entries share no state.
        c0 window = this.timeline.m(index, new c0(), 0L);
        TimedEntry entry = new TimedEntry();
        entry.value = window.c;
        entry.end = window.durationMs;
        return entry;
    }
}
