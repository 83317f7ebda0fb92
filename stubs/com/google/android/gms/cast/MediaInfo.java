// Stand-in for Cast's MediaInfo (com.google.android.gms.cast.MediaInfo): content id, duration and custom data.
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaInfo {
    public final String contentId;
    public final long duration;
    public final JSONObject customData;

    public MediaInfo(String contentId, long duration, JSONObject customData) {
        this.contentId = contentId;
        this.duration = duration;
        this.customData = customData;
    }
}
