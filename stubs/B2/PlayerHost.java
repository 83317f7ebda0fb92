// Stand-in for a merged androidx.core class: InputContentInfoCompat (infoHolder = its impl) and ContentInfoCompat.BuilderCompat31Impl
// (constructor with clip and source).
package B2;

import android.content.ClipData;

import P.LegacyInfoBuilder;

public class PlayerHost extends LegacyInfoBuilder {
    public Object infoHolder;

    public PlayerHost(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
