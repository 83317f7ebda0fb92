// Stand-in for AndroidX media's MediaControllerCompat.MediaControllerImplApi21: only the members the code calls.
package L1;

import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getBinder always returns null, unlike the library, which stores the session's extra binder.
 */
public final class MediaSessionWrapper {
    public final MediaController controller;
    public final Object lock = new Object();
    public final ServiceHolder serviceHolder = new ServiceHolder();
    public final HashMap callbacks = new HashMap();
    public final List pending = new ArrayList();

    public MediaSessionWrapper(MediaController controller) {
        this.controller = controller;
    }

    public static final class ServiceHolder {
        private ServiceBinder binder;

        public ServiceBinder getBinder() {
            return binder;
        }
    }
}
