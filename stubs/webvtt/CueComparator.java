// Stand-in for media3's WebvttSubtitle cue ordering: only the members the code calls.
package webvtt;

import java.util.Comparator;

public final class CueComparator implements Comparator<CueInfo> {
    public CueComparator(int kind) {
    }

    @Override
    public int compare(CueInfo a, CueInfo b) {
        // Every pair compares equal here, so a stable sort keeps input order; media3 orders the
        // cues.
        return 0;
    }
}
