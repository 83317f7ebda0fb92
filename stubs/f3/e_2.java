// Stand-in for Play services' GoogleApiAvailability (com.google.android.gms.common.GoogleApiAvailability): reports the service unavailable.
package f3;

import android.content.Context;

public final class e_2 {
    public static final e_2 d = new e_2();

    // 1 is SERVICE_MISSING: Google Play services are not on this device. A test of a device that has them sets 0.
    public static int result = 1;

    public int b(Context context, int minVersion) {
        return result;
    }
}
