// Stand-in for Play Integrity's prepareIntegrityToken request as the code inlines it: Play services are not on this device, so the failure forwarder gets API_NOT_AVAILABLE (-2).
package integrity.helper;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

public final class IntegrityRequestTask implements Runnable {
    public final MessageForwarder onFailure;

    public IntegrityRequestTask(TrackInfo cache, long cloudProjectNumber, Looper looper, MessageForwarder onSuccess,
            MessageForwarder onFailure) {
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        onFailure.s(new g3.d_2(new Status(-2, "Integrity API is not available.", null, null)));
    }
}
