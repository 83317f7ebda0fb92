// Stand-in for AndroidX's InputContentInfoCompat implementation (androidx.core.view.inputmethod.InputContentInfoCompat.InputContentInfoCompatImpl).
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    ClipDescription getDescription();

    Uri getUri();

    Uri getImageUri();

    Object getValue();

    void onStop();
}
