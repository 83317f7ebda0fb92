/*
 * Parcelable option entry that pairs a track with an extra bitrate and a duration; toString builds
 * the label shown for it. Labels for the DISABLED and AUTO tracks come from ErrorRegistry when one
 * exists, with English fallbacks, and other tracks are labelled by type from their language, their
 * bitrate or their own toString. writeToParcel writes the three fields in the same order that
 * TrackOptionCreator reads them.
 */
package app.player.options;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.player.ErrorRegistry;
import checks.ArgChecker;
import player.model.Track;
import app.util.Formatter;

public final class TrackItem implements Parcelable {
    public static final TrackOptionCreator CREATOR = new TrackOptionCreator();

    public final Track track;
    public final int bitrate;
    public final long duration;

    public TrackItem(Track track, int bitrate, long duration) {
        this.track = track;
        this.bitrate = bitrate;
        this.duration = duration;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String label;
        ErrorRegistry registry = ErrorRegistry.getInstance();
        Track track = Track.DISABLED;
        Track track2 = this.track;
        // Identity comparison: only the shared DISABLED and AUTO instances get the special labels.
        if (track2 == track) {
            label = "Turn off Captions";
            if (registry != null) {
                label = registry.getString("TURN_OFF_CAPTIONS", "Turn off Captions");
            }
            ArgChecker.requireNonNull(label);
        } else if (track2 == Track.AUTO) {
            label = "Auto";
            if (registry != null) {
                label = registry.getString("AUTO", "Auto");
            }
            ArgChecker.requireNonNull(label);
        } else {
            ArgChecker.requireNonNull(track2);
            int type = track2.type;
            if (type == 2) {
                String language = track2.language;
                if (language == null || language.length() == 0) {
                    // For type 2 with no language, the label shows the summed bitrate in kbps
                    // using integer division by 1024, so 100000 plus 28000 gives 125kbps. A
                    // nonzero duration adds a size from Formatter after a bullet separator.
                    int totalBitrate = this.bitrate + track2.bitrate;
                    if (this.duration == 0) {
                        label = String.format("%s", Arrays.copyOf(new Object[]{((totalBitrate) / 1024) + "kbps"}, 1));
                    } else {
                        String size = Formatter.formatSize(totalBitrate, this.duration);
                        Object[] copyOf = {(totalBitrate / 1024) + "kbps", size};

                        label = String.format("%s  \u2022  %s", Arrays.copyOf(copyOf, 2));
                    }
                } else {
                    label = track2.language;
                    ArgChecker.requireNonNull(label);
                }
            } else {
                String name;
                // Type 3 uses the language when present; every other type, and type 3 with no
                // language, falls back to the track's toString.
                if (type != 3 || (name = track2.language) == null) {
                    name = track2.toString();
                }
                label = String.valueOf(name);
            }
        }
        return label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        ArgChecker.requireParameter(parcel, "dest");
        // This field order must match the reads in TrackOptionCreator.
        parcel.writeParcelable(this.track, 0);
        parcel.writeInt(this.bitrate);
        parcel.writeLong(this.duration);
    }
}
