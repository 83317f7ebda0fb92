/*
 * Parcelable description of one media track, with type code, size, bitrate, label, language,
 * codec, MIME type, group id and stream index. Two shared sentinel instances stand for automatic
 * choice and for turning tracks off. Instances are written to a Parcel field by field and rebuilt
 * by the Parcel constructor in the same order.
 */
package player.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.download2.ParcelCreator;

import java.util.Objects;

public final class Track implements Parcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);
    /**
     * Sentinels built with the short constructor, so size, bitrate and stream index are -1 and
     * strings null; AUTO has index -2 and type 2, DISABLED index -1 and type 3.
     */
    public static final Track AUTO = new Track(-2, 2);
    public static final Track DISABLED = new Track(-1, 3);

    public final String codec;
    public final String groupId;
    public final int height;
    /**
     * The only field that is not final, so language can be set after construction.
     */
    public String language;
    public final String label;
    public final String mimeType;
    public final int type;
    public final int streamIndex;
    public final int width;
    public final int index;
    public final int bitrate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || Track.class != object.getClass()) {
            return false;
        }
        // Equality uses index, type, bitrate, width, height, groupId, streamIndex and label;
        // language, codec and mimeType are not compared.
        final Track track = (Track) object;
        if (this.index != track.index) {
            return false;
        }
        if (this.type != track.type) {
            return false;
        }
        if (this.bitrate != track.bitrate) {
            return false;
        }
        if (this.width != track.width) {
            return false;
        }
        if (this.height != track.height) {
            return false;
        }
        if (!Objects.equals(this.groupId, track.groupId)) {
            return false;
        }
        if (this.streamIndex != track.streamIndex) {
            return false;
        }
        if (this.label != null) return this.label.equals(track.label);
        return track.label == null;
    }

    @Override
    public final int hashCode() {
        int result = ((((((this.index * 31) + this.type) * 31) + this.bitrate) * 31) + this.width) * 31;
        int result2 = (((((this.height + result) * 31) + ((this.label == null) ? 0 : this.label.hashCode())) * 31) + ((this.language == null) ? 0 : this.language.hashCode())) * 31;
        int result3 = (result2 + ((this.groupId == null) ? 0 : this.groupId.hashCode())) * 31;
        int result4 = (result3 + ((this.codec == null) ? 0 : this.codec.hashCode())) * 31;
        return (result4 + ((this.mimeType != null) ? this.mimeType.hashCode() : 0)) * 31 + this.streamIndex;
    }

    @Override
    public final String toString() {
        // These are identity checks, so a Track equal to DISABLED or AUTO but a different
        // instance, such as one rebuilt from a Parcel, prints in the bracketed form instead.
        if (this == DISABLED) return "Turn off captions";
        if (this == AUTO) return "Auto";

        // Type codes 1, 2 and 3 map to aud, vid and sub; any other value prints as unknown.
        String type = (this.type == 1)
            ? "aud"
            : (this.type == 2)
                ? "vid"
                : (this.type == 3)
                    ? "sub"
                    : "unknown";

        // Bitrate is divided by 1024 with integer division before the kbps suffix, so 2048000
        // prints as 2000kbps and -1 prints as 0kbps.
        return "[" + this.index + ": "
            + type + ", "
            + this.label + ", "
            + this.width + " x "
            + this.height + ", "
            + (this.bitrate / 1024) + "kbps, "
            + "groupId " + this.groupId + ", "
            + "streamIndex " + this.streamIndex + ", "
            + "codec " + this.codec + ", "
            + "mimeType " + this.mimeType + ']';
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // Write order must match the read order in the Parcel constructor exactly: index, type,
        // bitrate, width, height, label, streamIndex, groupId, codec, mimeType, language;
        // reordering only one side shifts values into the wrong fields.
        parcel.writeInt(this.index);
        parcel.writeInt(this.type);
        parcel.writeInt(this.bitrate);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.label);
        parcel.writeInt(this.streamIndex);
        parcel.writeString(this.groupId);
        parcel.writeString(this.codec);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.language);
    }

    public Track(final int index, final int type) {
        // Placeholder values: -1 for height, width, bitrate and stream index, null for every
        // string field.
        this(index, type, -1, -1, -1, null, null, null, null, null, -1);
    }

    /**
     * Height comes before width and bitrate here, unlike the Parcel order, where bitrate comes
     * first.
     */
    public Track(final int index, final int type, final int height, final int width,
            final int bitrate, final String label, final String language, final String codec,
            final String mimeType, final String groupId, final int streamIndex) {
        this.index = index;
        this.type = type;
        this.height = height;
        this.width = width;
        this.bitrate = bitrate;
        this.label = label;
        this.language = language;
        this.groupId = groupId;
        this.codec = codec;
        this.mimeType = mimeType;
        this.streamIndex = streamIndex;
    }

    public Track(final Parcel parcel) {
        this.index = parcel.readInt();
        this.type = parcel.readInt();
        this.bitrate = parcel.readInt();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.label = parcel.readString();
        this.streamIndex = parcel.readInt();
        this.groupId = parcel.readString();
        this.codec = parcel.readString();
        this.mimeType = parcel.readString();
        this.language = parcel.readString();
    }

}
