// Stand-in for AndroidX media's MediaSessionCompat as the legacy stub holds it: only the members the code calls.
package compat;

import android.media.session.MediaSession;

import java.util.ArrayList;
import java.util.List;

public final class SessionCompat {
    public final Impl impl;
    public final List listeners = new ArrayList();

    public SessionCompat(MediaSession session) {
        this.impl = new Impl(session);
    }

    public static final class Impl {
        public final MediaSession session;

        Impl(MediaSession session) {
            this.session = session;
        }
    }
}
