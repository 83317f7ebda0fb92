// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (androidx.core.view.ContentInfoCompat.BuilderCompat).
package P;

import android.net.Uri;
import android.os.Bundle;

public interface InfoBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfo build();
}
