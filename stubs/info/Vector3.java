// Stand-in for a Play services SafeParcelable of three floats (app.download2.ParcelCreator kind 27): only the members the code calls.
package info;

import android.os.Parcelable;

import app.download2.ParcelCreator;

public final class Vector3 {
    public static final Parcelable.Creator<Vector3> CREATOR = new ParcelCreator(27);

    public Vector3(float x, float y, float z) {
    }
}
