/*
 * Parcelable start and end time pair with a flag telling whether a range was given. The
 * no-argument constructor yields 0, 0 and false, while the two-value constructor sets the flag to
 * true. The Parcel constructor reads start, end and then the one-byte flag, in the same order
 * writeToParcel writes them.
 */
package app.playback;

import android.os.Parcel;
import android.os.Parcelable;

import app.download2.ParcelCreator;

public final class TimeRange implements Parcelable {

    public static final Parcelable.Creator<TimeRange> CREATOR = new ParcelCreator(1);
    public final boolean hasRange;
    public final long endTime;
    public final long startTime;


    public TimeRange() {
        this.startTime = 0L;
        this.endTime = 0L;
        this.hasRange = false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeByte((byte)(this.hasRange ? 1 : 0));
    }

    public TimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.hasRange = true;
    }

    public TimeRange(Parcel parcel) {
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.hasRange = parcel.readByte() != 0;
    }
}
