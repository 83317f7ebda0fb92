// Stand-in for media3-session's MediaSessionStub.Controller2Cb: only the members the code calls.
package K1;

import android.os.IInterface;

public final class j1_2 implements w0_2 {
    public final IInterface s;

    public j1_2(IInterface iController) {
        this.s = iController;
    }
}
