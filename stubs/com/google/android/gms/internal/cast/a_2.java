// Stand-in for Cast's internal binder proxy (com.google.android.gms.internal.cast): the stand-in service accepts and drops calls.
package com.google.android.gms.internal.cast;

import android.os.Parcel;

public class a_2 {
    public Parcel m0() {
        return Parcel.obtain();
    }

    public void w1(Parcel data, int code) {
        data.recycle();
    }
}
