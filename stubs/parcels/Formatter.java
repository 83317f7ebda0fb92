// Stand-in for Play services' SafeParcelReader (com.google.android.gms.common.internal.safeparcel): only the members the code calls.
package parcels;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Formatter {
    public static int readSizeField(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    public static int beginHeader(Parcel in) {
        int header = in.readInt();
        int size = readSizeField(in, header);
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // Skips SafeParcelReader's check that the end lies within the parcel, which throws on a
        // bad size.
        return in.dataPosition() + size;
    }

    public static void finishHeader(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel in, int header) {
        in.setDataPosition(in.dataPosition() + readSizeField(in, header));
    }

    public static void checkSize(Parcel in, int header, int size) {
        int actual = readSizeField(in, header);
        if (actual != size) {
            throw new BadParcelableException("Expected size " + size + " got " + actual);
        }
    }

    public static int readIntField(Parcel in, int header) {
        checkSize(in, header, 4);
        return in.readInt();
    }

    public static long readLongField(Parcel in, int header) {
        checkSize(in, header, 8);
        return in.readLong();
    }

    public static boolean readBooleanField(Parcel in, int header) {
        return readIntField(in, header) != 0;
    }

    public static String readStringField(Parcel in, int header) {
        return (String) readParcelableField(in, header, null);
    }

    public static Object readParcelableField(Parcel in, int header, Parcelable.Creator<?> creator) {
        int size = readSizeField(in, header);
        int position = in.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = creator == null ? in.readString() : creator.createFromParcel(in);
        in.setDataPosition(position + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedListField(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = readSizeField(in, header);
        int position = in.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = in.createTypedArrayList(creator);
        in.setDataPosition(position + size);
        return list;
    }
}
