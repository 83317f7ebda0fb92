// Stand-in for media3's CueEncoder (androidx.media3.extractor.text.CueEncoder): cues and duration into one sample's bytes.
package y1;

import android.os.Parcel;

import java.util.List;

public final class b_2 {
    /**
     * Writes String.valueOf per cue, unlike CueEncoder's cue bundles.
     */
    public static byte[] a(List cues, long durationUs) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeInt(cues.size());
            for (Object cue : cues) {
                parcel.writeString(String.valueOf(cue));
            }
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
