// Stand-in for Cast's MediaInfo (com.google.android.gms.cast.MediaInfo): content id, duration (w), metadata (v), start time (E) and custom data.
package com.google.android.gms.cast;

import org.json.JSONObject;

import castmodel.MediaMetadata;

public final class MediaInfo {
    public final String contentId;
    public final long w;
    public final JSONObject customData;
    public MediaMetadata v;
    public long E = -1;

    public MediaInfo(String contentId, long duration, JSONObject customData) {
        this.contentId = contentId;
        this.w = duration;
        this.customData = customData;
    }
}
