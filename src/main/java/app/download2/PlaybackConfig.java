/*
 * Holds the settings for one playback as fifteen final fields set once by the constructor, with
 * value-based equals and hashCode. Equality covers every field except tracks: bitrates is compared
 * by content, and in all fields but sessionId and playbackToken null equals null. hashCode mixes
 * the same fields, so equal configs hash alike.
 */
package app.download2;

import player.model.MediaInfo;

import embedding.ParserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class PlaybackConfig {
    /**
     * sessionId and playbackToken must be non-null, because equals and hashCode call methods on
     * them directly.
     */
    public final String sessionId;
    public final String playbackToken;
    public final String mediaTitle;
    public final String mediaId;
    public final String licenseUrl;
    /**
     * tracks takes no part in equals or hashCode, so two configs that differ only in tracks count
     * as equal.
     */
    public final ArrayList tracks;
    public final String posterUrl;
    public final String thumbnailUrl;
    public final String otp;
    public final String playbackInfo;
    public final String userAgent;
    public final String region;
    public final MediaInfo drmRequest;
    /**
     * bitrates is compared and hashed by content through Arrays, not by array identity.
     */
    public final int[] bitrates;
    public final String environment;

    /**
     * References are stored as given, so the caller's tracks list and bitrates array are shared
     * with this object, not copied.
     */
    public PlaybackConfig(
            String sessionId,
            String playbackToken,
            String mediaTitle,
            String mediaId,
            String licenseUrl,
            ArrayList tracks,
            String posterUrl,
            String thumbnailUrl,
            String otp,
            String playbackInfo,
            String userAgent,
            String region,
            MediaInfo drmRequest,
            int[] bitrates,
            String environment) {
        this.sessionId = sessionId;
        this.playbackToken = playbackToken;
        this.mediaTitle = mediaTitle;
        this.mediaId = mediaId;
        this.licenseUrl = licenseUrl;
        this.tracks = tracks;
        this.posterUrl = posterUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.otp = otp;
        this.playbackInfo = playbackInfo;
        this.userAgent = userAgent;
        this.region = region;
        this.drmRequest = drmRequest;
        this.bitrates = bitrates;
        this.environment = environment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check rejects null and any other type before the cast.
        if (obj == null
                || PlaybackConfig.class != obj.getClass()) {
            return false;
        }
        PlaybackConfig other =
                (PlaybackConfig) obj;
        // Fields are checked in order, and the first mismatch ends the check. The order differs
        // from the order in hashCode, which does not change either result.
        return this.sessionId.equals(
                        other.sessionId) &&
                this.playbackToken.equals(
                        other.playbackToken) &&
                Objects.equals(
                        this.mediaTitle,
                        other.mediaTitle) &&
                Objects.equals(
                        this.mediaId, other.mediaId) &&
                Objects.equals(
                        this.licenseUrl,
                        other.licenseUrl) &&
                Objects.equals(
                        this.environment,
                        other.environment) &&
                Objects.equals(
                        this.posterUrl,
                        other.posterUrl) &&
                Objects.equals(
                        this.thumbnailUrl,
                        other.thumbnailUrl) &&
                Objects.equals(
                        this.otp, other.otp) &&
                Objects.equals(
                        this.playbackInfo,
                        other.playbackInfo) &&
                Objects.equals(
                        this.userAgent,
                        other.userAgent) &&
                Objects.equals(
                        this.region, other.region) &&
                Objects.equals(
                        this.drmRequest,
                        other.drmRequest) &&
                Arrays.equals(
                        this.bitrates,
                        other.bitrates);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as the running total times 31 plus the field's hash, with null
        // counting as 0. The playbackToken step instead goes through ParserUtils.addHash with the
        // running value and 31.
        int hashCode =
                this.sessionId.hashCode() * 31;
        String str =
                this.mediaTitle;
        int h =
                ParserUtils.addHash(this.playbackToken, hashCode, 31) +
                        (str != null
                                ? str.hashCode()
                                : 0);
        String str2 =
                this.mediaId;
        int h2 =
                (h * 31) +
                        (str2 != null
                                ? str2.hashCode()
                                : 0);
        String str3 =
                this.licenseUrl;
        int h3 =
                (h2 * 31) +
                        (str3 != null
                                ? str3.hashCode()
                                : 0);
        String str4 =
                this.posterUrl;
        int h4 =
                (h3 * 31) +
                        (str4 != null
                                ? str4.hashCode()
                                : 0);
        String str5 =
                this.thumbnailUrl;
        int h5 =
                (h4 * 31) +
                        (str5 != null
                                ? str5.hashCode()
                                : 0);
        String str6 = this.otp;
        int h6 =
                (h5 * 31) +
                        (str6 != null
                                ? str6.hashCode()
                                : 0);
        String str7 = this.playbackInfo;
        int h7 =
                (h6 * 31) +
                        (str7 != null
                                ? str7.hashCode()
                                : 0);
        String str8 = this.userAgent;
        int h8 =
                (h7 * 31) +
                        (str8 != null
                                ? str8.hashCode()
                                : 0);
        String str9 = this.region;
        int h9 =
                (h8 * 31) +
                        (str9 != null
                                ? str9.hashCode()
                                : 0);
        MediaInfo mediaInfo =
                this.drmRequest;
        int hashCode2 =
                (h9 * 31) +
                        (mediaInfo != null
                                ? mediaInfo.hashCode()
                                : 0);
        // environment is the last field folded in, and Arrays.hashCode of bitrates is added after
        // the final multiply by 31, so it is not multiplied itself.
        String str10 = this.environment;
        // Int overflow in these multiplications wraps around, as Java integer arithmetic does,
        // which does not harm the hash.
        return Arrays.hashCode(this.bitrates) +
                (((hashCode2 * 31) +
                        (str10 != null
                                ? str10.hashCode()
                                : 0)) *
                        31);
    }
}
