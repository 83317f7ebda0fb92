// Stand-in for media3-session's MediaLibraryService.MediaLibrarySession: only the members the code calls.
package app.media.control;

import android.net.Uri;

public abstract class SessionCallerInfo extends RequestInfo {
    public final SessionInfo sessionInfo = new SessionInfo();
    public K1.ServiceManager service;

    public abstract Object getController();

    public static final class SessionInfo {
        public Uri uri;
    }
}
