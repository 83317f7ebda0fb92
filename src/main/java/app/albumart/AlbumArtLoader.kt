/*
 * Resolves album art for a view, preferring a locally cached file over the given URI or URL. It
 * looks up a cached file path for the URL in the offline database while holding a lock on that
 * database. It then decodes the bitmap on the IO dispatcher through BitmapDecoder and passes the
 * result to AlbumArtSetter on the Main dispatcher.
 */
package app.albumart

import android.net.Uri
import app.database.DatabaseHelper
import app.download2.OfflineDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AlbumArtView.AlbumArtLoader(url: String?, uri: Uri?, reqWidth: Int, reqHeight: Int) {
    val db = OfflineDatabase.getInstance(context)

    // Locking the shared OfflineDatabase instance serializes this lookup with other code that
    // synchronizes on it; the block yields null when url is null or no row matches.
    val path = synchronized(db) {
        var filePath: String? = null
        url?.let {
            val db = (db.dbHelper as DatabaseHelper).readableDatabase
            val cursor = db.query(
                "pre_cache_album_art",
                arrayOf("file_path"),
                "uri = ?",
                arrayOf(url),
                null, null, null
            )
            cursor?.let {
                if (it.moveToFirst())
                    filePath = it.getString(it.getColumnIndexOrThrow("file_path"))
                // Only the first matching row is read, and the cursor is closed whether or not a
                // row was found.
                it.close()
            }
        }
        filePath
    }

    // A non-empty cached path takes priority over the passed uri; when uri is also null,
    // BitmapDecoder falls back to downloading from url.
    val uri = if (!path.isNullOrEmpty()) { Uri.fromFile(File(path)) } else { uri }

    val bmp = withContext(Dispatchers.IO) {
        BitmapDecoder(uri, context, url, this@AlbumArtLoader, reqWidth, reqHeight)
    }

    // Run the Main thread work on the Main dispatcher
    withContext(Dispatchers.Main) {
        AlbumArtSetter(this@AlbumArtLoader, bmp)
    }
}
