// Stand-in for Play services' version constant (com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE).
package f3;

public final class f_2 {
    public static final int a_3 = 12451000;
}
