// Stand-in for media3-session's MediaControllerImplBase.SessionServiceConnection: only the members the code calls.
package app.media.control;

import android.content.ServiceConnection;

public interface ServiceBinding extends ServiceConnection {
}
