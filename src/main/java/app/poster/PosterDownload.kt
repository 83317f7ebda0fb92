package app.poster

import android.util.Log
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Saves the poster at posterUrl to destPath and returns that path, or null when the download
 * fails; a partial file is removed.
 */
fun downloadPoster(posterUrl: String, destPath: String, mediaId: String): String? {
    val dest = File(destPath)
    try {
        // The mkdirs result is not checked. If the folder is missing, opening the output stream
        // throws an IOException, which is caught below.
        dest.parentFile?.mkdirs()
        val conn = URL(posterUrl).openConnection() as HttpURLConnection
        // Connect and read each time out after 10 s. A timeout is an IOException and takes the
        // catch path.
        conn.connectTimeout = 10000
        conn.readTimeout = 10000
        try {
            // A non-200 response returns null before any file is opened, so nothing is left on
            // disk.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) return null
            conn.inputStream.use { input -> dest.outputStream().use { input.copyTo(it) } }
        } finally {
            conn.disconnect()
        }
        return dest.absolutePath
    } catch (e: IOException) {
        Log.e("PosterCacheJob", "poster of $mediaId: " + Log.getStackTraceString(e))
        // Removes a partly written file so a failed download leaves no poster behind.
        dest.delete()
        return null
    }
}
