// Stand-in for media3's TrackSelectionParameters (androidx.media3.common.TrackSelectionParameters): only the members the code calls.
package v0;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT = new TrackSelectionParameters(new h0_2());

    public final String preferredTextLanguage;
    public final int maxVideoBitrate;
    public final boolean y;
    public final boolean z;
    public final Set<Integer> disabledTrackTypes;
    public final Map<TrackGroup, TrackSelectionOverride> overrides;

    public TrackSelectionParameters(h0_2 builder) {
        this.preferredTextLanguage = builder.preferredTextLanguage;
        this.maxVideoBitrate = builder.maxVideoBitrate;
        this.y = builder.y;
        this.z = builder.z;
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
        this.overrides = new HashMap<>(builder.overrides);
    }

    /**
     * Writes only four fields under readable keys; media3's toBundle writes every field under
     * short numeric keys.
     */
    public Bundle c() {
        Bundle bundle = new Bundle();
        bundle.putString("preferredTextLanguage", preferredTextLanguage);
        bundle.putInt("maxVideoBitrate", maxVideoBitrate);
        bundle.putBoolean("forceLowestBitrate", y);
        bundle.putBoolean("forceHighestSupportedBitrate", z);
        return bundle;
    }

    public h0_2 a() {
        return new h0_2(this);
    }
}
