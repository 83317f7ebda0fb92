// Stand-in for AndroidX media's MediaControllerCompat: only the members the code calls.
package mediasession;

import android.media.session.MediaController;

public final class MediaSessionWrapper {
    public final MediaController controller;

    public MediaSessionWrapper(MediaController controller) {
        this.controller = controller;
    }
}
