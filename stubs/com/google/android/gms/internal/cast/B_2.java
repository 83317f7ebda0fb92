// Stand-in for Cast's internal parcel writer (com.google.android.gms.internal.cast) under its shrunk name.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;

public final class B_2 {
    public static void d(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
