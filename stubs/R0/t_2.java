// Stand-in for media3's DownloadService: a service the download manager's work runs beside.
package R0;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class t_2 extends Service {
    public t_2(int foregroundNotificationId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
