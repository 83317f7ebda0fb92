/*
 * Downloads one poster image into the posters folder of the download directory. It then records
 * the poster, along with the media and metadata values passed in, as a row of the pre-cache album
 * art table. The download runs on the IO dispatcher, and the database is touched only when the
 * download returns a path.
 */
package app.poster

import android.content.Context
import android.net.Uri
import app.database.DatabaseHelper
import app.download.DownloadUtil
import app.download2.OfflineDatabase
import com.ralronia.aegis.player.internal.cache.VideoPreloadWorker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PosterCacheJob(
    private val context: Context,
    private val worker: VideoPreloadWorker,
    private val posterUrl: String,
    private val mediaId: String,
    private val metaUrl: String,
    private val languageCode: String,
    private val metaData: String
) {

    suspend fun run() {
        val appContext: Context = context.applicationContext
        val cacheHelper = OfflineDatabase.getInstance(appContext)
        val downloadDir = DownloadUtil.getDownloadDirectory(appContext)

        // Prepare local destination path (poster-specific)
        val destFile = File(downloadDir, "posters/" + Uri.parse(posterUrl).lastPathSegment)
        val postersDir = File(downloadDir, "posters")
        // Comparing canonical paths keeps the file inside posters. A segment such as ".." resolves
        // outside that folder, and the job then returns without downloading.
        if (!destFile.canonicalPath.startsWith(postersDir.canonicalPath + File.separator)) {
            return
        }

        val localPath = withContext(Dispatchers.IO) {
            downloadPoster(posterUrl, destFile.absolutePath, mediaId)
        }

        // If downloaded successfully, save to DB
        if (localPath != null) {
            var count = 0
            // Only the count query runs under the lock on cacheHelper.
            synchronized(cacheHelper) {
                val db = (cacheHelper.dbHelper as DatabaseHelper).readableDatabase
                val cursor = db.rawQuery(
                    "SELECT COUNT(*) FROM pre_cache_album_art", null
                )
                if (cursor != null) {
                    if (cursor.moveToFirst()) count = cursor.getInt(0)
                    cursor.close()
                }
            }

            // At most one oldest row is removed per run, and only once more than 10 exist. With 11
            // rows, one is removed and the insert brings the count back to 11; with 10 rows,
            // nothing is removed and the table grows to 11.
            if (count > 10) {
                cacheHelper.removeOldestPreCacheEntry()
            }

            // Save poster
            cacheHelper.insertPreCacheAlbumArt(
                mediaId, posterUrl, localPath, metaUrl, languageCode, metaData
            )
        }
    }
}
