// Stand-in for media3-session's MediaSession.ControllerInfo: only the members the code calls.
package app.media.control;

import android.os.Bundle;

public final class EventOptions {
    public final L1.k0_2 remoteUserInfo;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final boolean trusted;
    public final K1.w0_2 callback;
    public final Bundle connectionHints;

    public EventOptions(L1.k0_2 remoteUserInfo, int libraryVersion, int interfaceVersion, boolean trusted, K1.w0_2 callback,
                        Bundle connectionHints) {
        this.remoteUserInfo = remoteUserInfo;
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.trusted = trusted;
        this.callback = callback;
        this.connectionHints = connectionHints;
    }
}
