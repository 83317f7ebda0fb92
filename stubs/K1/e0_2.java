// Stand-in for media3-session's MediaLibraryService.MediaLibrarySession: a session that holds a player for its service.
package K1;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class e0_2 {
    public final o0_2 a;

    public e0_2(Context context, v0.U_2 player, List customLayout, Object callback, Bundle tokenExtras,
                Bundle sessionExtras, Object bitmapLoader) {
        this.a = new o0_2(this, context, player, sessionExtras);
    }
}
