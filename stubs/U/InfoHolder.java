// Stand-in for androidx.core's InputContentInfoCompat impl (androidx.core.view.inputmethod.InputContentInfoCompat.InputContentInfoCompatImpl).
package U;

import android.content.ClipDescription;
import android.net.Uri;

public interface InfoHolder {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInfoParcelable();

    void requestPermission();
}
