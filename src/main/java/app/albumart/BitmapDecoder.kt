/*
 * Decodes a downscaled bitmap in two passes from a content URI, or over HTTP from url when uri is
 * null. The first pass reads only the image size, stores the aspect ratio on the view and
 * refreshes the view on Main. The second pass reopens the source and decodes with a power-of-two
 * sample size chosen from the requested bounds. An IOException in either pass is logged and the
 * function returns null.
 */
package app.albumart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BitmapDecoder(
    uri: Uri?,
    context: Context,
    url: String?,
    view: AlbumArtView,
    reqWidth: Int,
    reqHeight: Int
): Bitmap? {
    var bmp: Bitmap? = null
    var In: InputStream? = null
    val opt = BitmapFactory.Options()

    try {
        In = if (uri != null) {
            context.contentResolver.openInputStream(uri)
        } else {
            val urlC = URL(url).openConnection() as HttpURLConnection
            urlC.doInput = true
            // The connect timeout for this bounds pass is 2000 ms.
            urlC.connectTimeout = 2000
            urlC.connect()
            urlC.inputStream
        }

        opt.inJustDecodeBounds = true
        // With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
        // filled.
        BitmapFactory.decodeStream(In, null, opt)

        // For example, a 1200x800 image gives an aspect ratio of 1.5.
        view.aspectRatio = opt.outWidth.toFloat() / opt.outHeight.toFloat()
        withContext(Dispatchers.Main) {
            view.setAspectRatioAware()
        }
    } catch (e: IOException) {
        Log.e("AlbumArtView", Log.getStackTraceString(e))
        return bmp;
    }

    try {
        opt.inSampleSize = 1
        // Worked example: for a 1000x1000 image and a 200x200 request, both halves are 500, so the
        // sample size doubles to 2 and then 4. At 4, 125 < 200 stops the loop, and decoding yields
        // 250x250, which is never smaller than the request.
        if (opt.outHeight > reqHeight || opt.outWidth > reqWidth) {
            var halfH = opt.outHeight / 2
            var halfW = opt.outWidth / 2
            while (halfH / opt.inSampleSize >= reqHeight
                && halfW / opt.inSampleSize >= reqWidth
            ) {
                opt.inSampleSize *= 2
            }
        } else {
            opt.inSampleSize = 1
        }
        opt.inJustDecodeBounds = false
        // The bounds pass consumed the stream, so it is closed and the source is opened again for
        // the real decode.
        In?.close()
        In = if (uri != null) {
            context.contentResolver.openInputStream(uri)
        } else {
            URL(url).openStream()
        }
        bmp = BitmapFactory.decodeStream(In, null, opt)
        In?.close()
    } catch (e: IOException) {
        Log.e("AlbumArtView", Log.getStackTraceString(e))
        return null
    }
    return bmp
}
