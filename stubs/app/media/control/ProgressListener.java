// Stand-in for media3-session's SessionResult: only the members the code calls.
package app.media.control;

import android.os.Bundle;

public final class ProgressListener {
    public final int code;
    public final Bundle extras = Bundle.EMPTY;

    public ProgressListener(int code) {
        this.code = code;
    }
}
