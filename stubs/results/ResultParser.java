// Stand-in for media3's AudioCapabilities (androidx.media3.exoplayer.audio.AudioCapabilities): only the members the code calls.
package results;

import android.content.Context;
import android.content.Intent;

public final class ResultParser {
    public static ResultParser parse(Context context, Intent intent, Object audioAttributes, Object routedDevice) {
        // Ignores its inputs; media3 reads the capabilities from the intent.
        return new ResultParser();
    }
}
