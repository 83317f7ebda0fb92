// Stand-in for media3-session's IMediaSession binder interface in its readable form: only the members the code calls.
package K1;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
}
