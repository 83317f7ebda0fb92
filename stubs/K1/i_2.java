// Stand-in for media3-session's ConnectionState: only the members the code calls.
package K1;

import android.os.Bundle;

public final class i_2 {
    public static final String w = "connection_state";
    public final int libraryVersion;
    public final int interfaceVersion;

    public i_2(int libraryVersion, int interfaceVersion, Object sessionBinder, Object sessionActivity,
               Object customLayout, Object sessionCommands, Object playerCommandsFromSession,
               Object playerCommandsFromPlayer, Object tokenExtras, Object sessionExtras, Object playerInfo) {
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
    }

    /**
     * Writes only the two version numbers, under readable keys, while media3 also writes the
     * binder, commands, extras and player info.
     */
    public Bundle b(int controllerInterfaceVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt("libraryVersion", libraryVersion);
        bundle.putInt("interfaceVersion", interfaceVersion);
        return bundle;
    }
}
