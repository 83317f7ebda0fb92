// Stand-in for media3's DrmSession.DrmSessionException: only the members the code calls.
package K0;

import java.io.IOException;

public final class h_2 extends IOException {
    public final int errorCode;

    public h_2(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
