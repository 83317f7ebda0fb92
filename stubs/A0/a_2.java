// Stand-in for media3's DatabaseIOException: only the members the code calls.
package A0;

import java.io.IOException;

public final class a_2 extends IOException {
    public a_2(Throwable cause) {
        super(cause);
    }
}
