// Stand-in for media3's LoadErrorHandlingPolicy.LoadErrorInfo: only the members the code calls.
package G3;

import java.io.IOException;

public final class e_2 {
    public final IOException t;
    public final int u;

    public e_2(IOException exception, int errorCount) {
        this.t = exception;
        this.u = errorCount;
    }
}
