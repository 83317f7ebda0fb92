package app.player.options;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.player.ErrorRegistry;
import checks.ArgChecker;
import player.model.Track;
import app.util.Formatter;

/**
 * A selectable track plus an extra bitrate and duration. toString gives its menu label.
 */
public final class TrackItem implements Parcelable {
    public static final TrackOptionCreator CREATOR = new TrackOptionCreator();

    public final Track track;
    public final int bitrate;
    public final long duration;

    public TrackItem(Track track, int i, long j) {
        this.track = track;
        this.bitrate = i;
        this.duration = j;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String str;
        // With no registry the labels fall back to their English defaults.
        ErrorRegistry registry = ErrorRegistry.getInstance();
        Track track = Track.DISABLED;
        Track track2 = this.track;
        // DISABLED and AUTO are matched by identity, not equals.
        if (track2 == track) {
            str = "Turn off Captions";
            if (registry != null) {
                str = registry.getString("TURN_OFF_CAPTIONS", "Turn off Captions");
            }
            ArgChecker.requireNonNull(str);
        } else if (track2 == Track.AUTO) {
            str = "Auto";
            if (registry != null) {
                str = registry.getString("AUTO", "Auto");
            }
            ArgChecker.requireNonNull(str);
        } else {
            ArgChecker.requireNonNull(track2);
            int i = track2.type;
            // A type 2 track without a language is labelled by the item's bitrate plus the track's
            // bitrate. Integer division truncates: 131,072 gives "128kbps" and 1,500 gives
            // "1kbps".
            if (i == 2) {
                String str3 = track2.language;
                if (str3 == null || str3.length() == 0) {
                    int i2 = this.bitrate + track2.bitrate;
                    // With zero duration only the rate is shown. Otherwise a second value from
                    // Formatter.formatDataSize follows a bullet separator.
                    if (this.duration == 0) {
                        str = String.format("%s", Arrays.copyOf(new Object[]{((i2) / 1024) + "kbps"}, 1));
                    } else {
                        String a = Formatter.formatSize(i2, this.duration);
                        Object[] copyOf = {(i2 / 1024) + "kbps", a};

                        str = String.format("%s  \u2022  %s", Arrays.copyOf(copyOf, 2));
                    }
                } else {
                    str = track2.language;
                    ArgChecker.requireNonNull(str);
                }
            } else {
                String str2;
                // Type 3 uses the language when it is non-null. Every other type uses the track's
                // toString.
                if (i != 3 || (str2 = track2.language) == null) {
                    str2 = track2.toString();
                }
                str = String.valueOf(str2);
            }
        }
        return str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ArgChecker.requireParameter(parcel, "dest");
        // Write order must match the read order in TrackOptionCreator.
        parcel.writeParcelable(this.track, 0);
        parcel.writeInt(this.bitrate);
        parcel.writeLong(this.duration);
    }
}
