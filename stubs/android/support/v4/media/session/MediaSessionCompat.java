// Stand-in for AndroidX media's MediaSessionCompat.Token (the session itself is android.support.v4.media.session.v_2).
package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSessionCompat {
    public static final class Token implements Parcelable {
        public static final Creator<Token> CREATOR = new Creator<Token>() {
            @Override
            public Token createFromParcel(Parcel in) {
                return new Token(in.readParcelable(MediaSession.Token.class.getClassLoader()));
            }

            @Override
            public Token[] newArray(int size) {
                return new Token[size];
            }
        };

        public final Object mInner;

        public Token(Object inner) {
            this.mInner = inner;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable((Parcelable) mInner, flags);
        }
    }
}
