// Stand-in for media3's TrackSelectionParameters.Builder: only the members the code calls.
package v0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class h0_2 {
    public String preferredTextLanguage;
    public int maxVideoBitrate = Integer.MAX_VALUE;
    public boolean y;
    public boolean z;
    public final Set<Integer> disabledTrackTypes = new HashSet<>();
    public final Map<TrackGroup, TrackSelectionOverride> overrides = new HashMap<>();

    public h0_2() {
    }

    public h0_2(TrackSelectionParameters parameters) {
        preferredTextLanguage = parameters.preferredTextLanguage;
        maxVideoBitrate = parameters.maxVideoBitrate;
        y = parameters.y;
        z = parameters.z;
        disabledTrackTypes.addAll(parameters.disabledTrackTypes);
        overrides.putAll(parameters.overrides);
    }

    public h0_2 a(TrackSelectionOverride override) {
        d(override.a.c);
        overrides.put(override.a, override);
        return this;
    }

    public TrackSelectionParameters b() {
        return new TrackSelectionParameters(this);
    }

    public h0_2 c() {
        overrides.clear();
        return this;
    }

    public h0_2 d(int trackType) {
        Iterator<TrackGroup> it = overrides.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().c == trackType) {
                it.remove();
            }
        }
        return this;
    }

    public h0_2 g(boolean forceHighestSupportedBitrate) {
        z = forceHighestSupportedBitrate;
        return this;
    }

    public h0_2 h(boolean forceLowestBitrate) {
        y = forceLowestBitrate;
        return this;
    }

    public h0_2 i(int bitrate) {
        maxVideoBitrate = bitrate;
        return this;
    }

    public h0_2 k(String language) {
        preferredTextLanguage = language;
        return this;
    }

    public h0_2 m(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }
}
