// Stand-in for media3's CuesWithTiming (androidx.media3.extractor.text.CuesWithTiming): only the members the code calls.
package y1;

import java.util.List;

public final class c_2 {
    public final List a;
    public final long b;
    public final long c;

    public c_2(List cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
