// Stand-in for media3-session's MediaLibraryService: binds controllers in this process to its sessions.
package K1;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class T0_2 extends app.media.control.PlaybackService {
    private final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        // Any other action, including the legacy media browser action that media3 serves, gets
        // null here.
        return "androidx.media3.session.MediaSessionService".equals(action) || "androidx.media3.session.MediaLibraryService".equals(action)
                ? binder : null;
    }

    public IBinder d() {
        return binder;
    }

    public void g(e0_2 session, boolean startInForegroundRequired) {
    }

    public void h(e0_2 session) {
    }

    /** The service's sessions, newest last. */
    public final e0_2 session() {
        synchronized (z0_2.b) {
            e0_2 found = null;
            for (e0_2 session : z0_2.c.values()) {
                if (session.a.f == this) {
                    found = session;
                }
            }
            return found;
        }
    }

    public final class LocalBinder extends Binder {
        public T0_2 service() {
            return T0_2.this;
        }
    }
}
