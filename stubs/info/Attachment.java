// Stand-in for Play services Cast's VastAdsRequest, read inside an ad break clip (app.download2.ParcelCreator kind 25): no fields kept.
package info;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.Formatter;

public final class Attachment {
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            in.setDataPosition(Formatter.beginHeader(in));
            return new Attachment();
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
