// Stand-in for media3-session's connected-session record: only the members the code calls.
package K1;

import android.media.session.MediaSessionManager;

public final class MediaSessionClient {
    public final MediaSessionManager.RemoteUserInfo session;

    public MediaSessionClient(int uid, Object libraryVersion, Object interfaceVersion, String packageName,
                              Object callback, Object extras) {
        this.session = new MediaSessionManager.RemoteUserInfo(packageName, -1, uid);
    }
}
