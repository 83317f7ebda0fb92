// Stand-in for Cast's ImagePicker (com.google.android.gms.cast.framework.media.ImagePicker): the default picker and its binder.
package castui;

import android.os.Binder;
import android.os.IBinder;

public class CastImagePicker {
    public final IBinder binder = new Binder();
}
