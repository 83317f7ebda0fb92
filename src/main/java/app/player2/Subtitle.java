/*
 * Parcelable description of one subtitle track: language, label and URI. equals compares all three
 * and expects them non-null on the receiving object; writeToParcel writes language, label, then
 * the Uri as a Parcelable, and Android looks up CREATOR to rebuild instances.
 */
package app.player2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.download2.ParcelCreator;

public final class Subtitle implements Parcelable {
    public String language;
    public String label;
    public Uri uri;

    @Override
    public final int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o != null && this.getClass() == o.getClass()) {
            Subtitle that = (Subtitle)o;
            return this.language.equals(that.language) && this.label.equals(that.label) && this.uri.equals(that.uri);
        } else {
            return false;
        }
    }

    public static final Creator<Subtitle> CREATOR = new ParcelCreator(24);

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.language);
        dest.writeString(this.label);
        dest.writeParcelable(this.uri, flags);
    }
}
