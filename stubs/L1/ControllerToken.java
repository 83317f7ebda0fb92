// Stand-in for AndroidX media's MediaSessionCompat.Token as a controller sees it: only the members the code calls.
package L1;

import android.media.session.MediaSession;

public final class ControllerToken {
    public final MediaSession.Token token;

    public ControllerToken(MediaSession.Token token) {
        this.token = token;
    }
}
