// Stand-in for androidx.core's FontProvider.ContentQueryWrapper (androidx.core.provider.FontProvider): query and close.
package androidx.core.provider;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
