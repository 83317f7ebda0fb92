/*
 * Parcel creator for TrackItem that reads the track, then the int bitrate, then the long duration,
 * in the order writeToParcel writes them; newArray returns a TrackItem array of the requested
 * size.
 */
package app.player.options;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ArgChecker;
import parcels.ParcelReader;
import player.model.Track;

public final class TrackOptionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel2) {
        ArgChecker.requireParameter(parcel2, "parcel");
        return new TrackItem((Track) ParcelReader.readParcelable(parcel2, Track.class.getClassLoader()), parcel2.readInt(), parcel2.readLong());
    }

    @Override
    public final Object[] newArray(int i) {
        return new TrackItem[i];
    }
}
