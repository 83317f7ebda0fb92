// Stand-in for media3-session's API 26 helper that makes a foreground-service PendingIntent.
package E0;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ForegroundServiceHelper {
    public static PendingIntent onForeground(Context context, int requestCode, Intent intent) {
        return PendingIntent.getForegroundService(context, requestCode, intent, 67108864);
    }
}
