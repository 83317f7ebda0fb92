// Stand-in for media3's CueGroup (androidx.media3.common.text.CueGroup): only the members the code calls.
package x0;

import java.util.List;

public final class CueGroup {
    public final List a;

    public CueGroup(List cues) {
        this.a = cues;
    }
}
