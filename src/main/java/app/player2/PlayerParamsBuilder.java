package app.player2;

import java.util.HashMap;

import platform.PlatformCallback;

/**
 * Collects the load arguments of a player view before JsonParser turns them into a MediaItem.
 * Unset values are the defaults of a plain online load: whole media, autoplay, no bitrate cap.
 */
public final class PlayerParamsBuilder {
    /**
     * setMediaUrls passes this check before it writes anything.
     */
    public final PlatformCallback guard = PlatformCallback.create(null);
    public String otp;
    public String playbackInfo;
    public String preferredCaptionsLanguage;
    public boolean offline;
    public String mediaId;
    public long startTimeMs = 0L;
    /**
     * Integer.MAX_VALUE stands for no end time.
     */
    public long endTimeMs = Integer.MAX_VALUE;
    /**
     * Integer.MIN_VALUE marks that no resume time was set.
     */
    public int resumeTimeMs = Integer.MIN_VALUE;
    public boolean hasTimeRange;
    /**
     * -1 means no mode was chosen.
     */
    public int mode = -1;
    public boolean autoplay = true;
    public boolean forceLowestBitrate;
    public boolean forceHighestSupportedBitrate;
    /**
     * Integer.MAX_VALUE means no bitrate cap.
     */
    public int maxVideoBitrateKbps = Integer.MAX_VALUE;
    public String[] techOverride = new String[0];
    public boolean disableAnalytics;
    public boolean allowAdbDebugging;
    public boolean allowAutoResume;
    public String customPlayerId;
    public HashMap configMap = new HashMap();
    public String mediaUrl;
    public String licenseUrl;
    public boolean strict;

    public void setMediaUrls(String mediaUrl, String licenseUrl) {
        this.guard.checkState();
        this.mediaUrl = mediaUrl;
        this.licenseUrl = licenseUrl;
    }
}
