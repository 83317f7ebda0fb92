// Stand-in for media3-session's IMediaController binder interface: only the members the code calls.
package app.media.control;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
}
