/*
 * Carries one playable item between components: its OTP, playback info, key, ids, clip window,
 * playback flags, tags, metadata and subtitle. The long constructor checks the clip window; the
 * Parcel constructor and writeToParcel move every field in one fixed order that differs from
 * declaration order. equals and hashCode compare by content, arrays element by element. Fields are
 * final, but tags and metadata are stored as passed, so the caller's array and map stay shared
 * with the item.
 */
package app.player2;

import android.os.Parcel;
import android.os.Parcelable;

import app.download2.ParcelCreator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class MediaItem implements Parcelable {
    public final String otp;
    public final String mediaIdCopy;
    public final String playbackInfo;
    public final String apiKey;
    public final boolean downloaded;
    public final String mediaId;
    public final long clipStart;
    public final long clipEnd;
    public final boolean live;
    public final boolean secure;
    public final int index;
    public final int maxBitrate;

    public final String[] tags;
    public final boolean playAds;
    public final boolean loop;
    public final String description;
    public final HashMap<String, Object> metadata;
    public final Subtitle subtitle;
    public final String extra;
    public final boolean audio;

    public final boolean encrypted;
    public final boolean autoPlayItem;
    public final boolean preview;
    public final String category;
    public final String channel;
    public final int quality;

    public MediaItem(String otp, String playbackInfo, String apiKey,
                     boolean downloaded, String mediaId, long clipStart, long clipEnd, int index,
                     boolean live, int quality, boolean audio, boolean encrypted, boolean secure,
                     int maxBitrate, String[] tags, boolean playAds, boolean autoPlay, boolean loop,
                     String description, HashMap<String, Object> metadata, Subtitle subtitle,
                     boolean preview, String category, String channel, String extra) {

        // Accepted windows have 0 <= clipStart < clipEnd: (0, 5000) passes, while (5000, 5000),
        // (0, 0) and (-1, 10) throw; the Parcel constructor does not repeat this check.
        if(clipStart < 0 || clipEnd <= 0 || clipStart >= clipEnd) {
            throw new IllegalArgumentException("Invalid clipping data");
        }

        this.otp = otp;
        // mediaIdCopy always equals otp when built here, but a parcel can carry different
        // values for the two.
        this.mediaIdCopy = otp;
        this.playbackInfo = playbackInfo;
        this.apiKey = apiKey;
        this.downloaded = downloaded;
        this.mediaId = mediaId;
        this.clipStart = clipStart;
        this.clipEnd = clipEnd;
        this.live = live;
        this.quality = quality;
        this.index = index;
        this.audio = audio;
        this.encrypted = encrypted;
        this.secure = secure;
        this.maxBitrate = maxBitrate;
        this.tags = tags;
        this.playAds = playAds;
        this.autoPlayItem = autoPlay;
        this.loop = loop;
        this.description = description;
        this.metadata = metadata;
        this.subtitle = subtitle;
        this.preview = preview;
        this.category = category;
        this.channel = channel;
        this.extra = extra;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two items are equal only when they share a runtime class and every field matches; tags use
     * Arrays.equals, and metadata is compared through this side's equals call, so this item's
     * metadata must be non-null.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o != null && this.getClass() == o.getClass()) {
            MediaItem that = (MediaItem)o;
            // downloaded is compared first; a mismatch falls through to the final false.
            if(this.downloaded == that.downloaded) {
                if (!Objects.equals(this.otp, that.otp) || !Objects.equals(this.mediaIdCopy, that.mediaIdCopy) || !Objects.equals(this.playbackInfo, that.playbackInfo) || !Objects.equals(this.apiKey, that.apiKey) || !Objects.equals(this.mediaId, that.mediaId) || this.clipStart != that.clipStart || this.clipEnd != that.clipEnd || this.live != that.live || this.quality != that.quality || this.index != that.index || this.audio != that.audio || this.encrypted != that.encrypted || this.secure != that.secure || this.maxBitrate != that.maxBitrate || !Arrays.equals(this.tags, that.tags) || this.playAds != that.playAds || this.autoPlayItem != that.autoPlayItem || this.loop != that.loop || !this.metadata.equals(that.metadata) || !Objects.equals(this.description, that.description) || !Objects.equals(this.subtitle, that.subtitle) || this.preview != that.preview || !Objects.equals(this.category, that.category) || !Objects.equals(this.channel, that.channel) || !Objects.equals(this.extra, that.extra)) {
                    return false;
                }

                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        // Passing tags to Objects.hash would hash the array by identity, so it is folded in
        // separately: Objects.hash(...) * 31 + Arrays.hashCode(tags), giving items with equal tag
        // contents equal hashes.
        return Objects.hash(this.otp, this.mediaIdCopy, this.playbackInfo, this.apiKey, this.downloaded, this.mediaId, this.clipStart, this.clipEnd, this.index, this.live, this.quality, this.audio, this.encrypted, this.secure, this.maxBitrate, this.playAds, this.autoPlayItem, this.loop, this.metadata, this.description, this.preview, this.category, this.channel, this.extra) * 31 + Arrays.hashCode(this.tags);
    }

    /**
     * Android looks up this static CREATOR to rebuild MediaItem instances from a Parcel.
     */
    public static final Creator<MediaItem> CREATOR = new ParcelCreator(23);

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order, or
     * adding a field on only one side, shifts every later read onto the wrong value.
     */
    public MediaItem(Parcel parcel) {
        this.otp = parcel.readString();
        this.mediaIdCopy = parcel.readString();
        this.playbackInfo = parcel.readString();
        this.apiKey = parcel.readString();
        this.downloaded = parcel.readInt() != 0;
        this.mediaId = parcel.readString();
        this.clipStart = parcel.readLong();
        this.clipEnd = parcel.readLong();
        this.live = parcel.readInt() != 0;
        this.quality = parcel.readInt();
        this.index = parcel.readInt();
        this.audio = parcel.readInt() != 0;
        this.encrypted = parcel.readInt() != 0;
        this.secure = parcel.readInt() != 0;
        this.maxBitrate = parcel.readInt();
        String[] tagsTemp = parcel.createStringArray();
        // writeStringArray of a null array reads back as null here, so null becomes an empty array
        // and tags is never null after unparceling.
        this.tags = tagsTemp == null ? new String[0] : tagsTemp;
        this.playAds = parcel.readInt() != 0;
        this.autoPlayItem = parcel.readInt() != 0;
        this.loop = parcel.readInt() != 0;
        this.description = parcel.readString();
        // metadata travels by Java serialization, so its keys and values must be Serializable for
        // writeToParcel to succeed.
        this.metadata = (HashMap)parcel.readSerializable();
        // Subtitle's class loader lets readParcelable find Subtitle's CREATOR.
        this.subtitle = parcel.readParcelable(Subtitle.class.getClassLoader());
        this.preview = parcel.readInt() != 0;
        this.category = parcel.readString();
        this.channel = parcel.readString();
        this.extra = parcel.readString();
    }

    /**
     * Booleans are written as 1 or 0 and read back as != 0, so any nonzero int reads as true.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.otp);
        dest.writeString(this.mediaIdCopy);
        dest.writeString(this.playbackInfo);
        dest.writeString(this.apiKey);
        dest.writeInt(this.downloaded ? 1 : 0);
        dest.writeString(this.mediaId);
        dest.writeLong(this.clipStart);
        dest.writeLong(this.clipEnd);
        dest.writeInt(this.live ? 1 : 0);
        dest.writeInt(this.quality);
        dest.writeInt(this.index);
        dest.writeInt(this.audio ? 1 : 0);
        dest.writeInt(this.encrypted ? 1 : 0);
        dest.writeInt(this.secure ? 1 : 0);
        dest.writeInt(this.maxBitrate);
        dest.writeStringArray(this.tags);
        dest.writeInt(this.playAds ? 1 : 0);
        dest.writeInt(this.autoPlayItem ? 1 : 0);
        dest.writeInt(this.loop ? 1 : 0);
        dest.writeString(this.description);
        dest.writeSerializable(this.metadata);
        dest.writeParcelable(this.subtitle, flags);
        dest.writeInt(this.preview ? 1 : 0);
        dest.writeString(this.category);
        dest.writeString(this.channel);
        dest.writeString(this.extra);
    }
}
