// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl (androidx.core.view.ContentInfoCompat.BuilderCompatImpl).
package P;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class LegacyInfoBuilder implements InfoBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfo build() {
        return new ContentInfo(clip, source, linkUri, extras);
    }
}
