// Stand-in for media3's Player.Commands (androidx.media3.common.Player.Commands): only the members the code calls.
package v0;

import android.util.SparseBooleanArray;

import media.SparseFlags;

public final class PlayerCommands {
    public static final PlayerCommands EMPTY = new PlayerCommands(new SparseFlags(new SparseBooleanArray()));

    public final SparseFlags flags;

    public PlayerCommands(SparseFlags flags) {
        this.flags = flags;
    }

    public boolean a(int command) {
        return flags.flags.get(command);
    }
}
