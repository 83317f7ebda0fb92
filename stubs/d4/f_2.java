// Stand-in for Play Integrity's express token request under its shrunk name: Play services are not on this device, so the request fails with API_NOT_AVAILABLE (-2).
package d4;

import com.google.android.gms.common.api.Status;

public final class f_2 implements Runnable {
    public final A3.f_2 source;

    public f_2(i_2 service, A3.f_2 source, p_2 request, Object sessionToken, long cloudProjectNumber, A3.f_2 listener) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new g3.d_2(new Status(-2, "Integrity API is not available.", null, null)));
    }
}
