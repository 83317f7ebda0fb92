package app.albumart

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

/**
 * The poster shown over the player before playback. Once the poster's aspect ratio is known it
 * keeps its width and takes the matching height, scaled by imageScale.
 */
class AlbumArtView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    fun interface LoadListener {
        fun onImageLoaded(bitmap: Bitmap?)
    }

    @JvmField var imageScale: Float = 1.0f
    @JvmField var placeholder: String? = null
    @JvmField var uri: Uri? = null
    @JvmField var aspectRatio: Float = 0f
    @JvmField var loadListener: LoadListener? = null
    /**
     * Off until setAspectRatioAware, so the view measures exactly as ImageView does.
     */
    private var aspectRatioAware = false

    fun setAspectRatioAware() {
        aspectRatioAware = true
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A zero, negative, NaN or infinite ratio keeps the size ImageView measured.
        if (aspectRatioAware && aspectRatio > 0f && aspectRatio.isFinite()) {
            val width = measuredWidth
            // E.g. width 1080, ratio 16/9 and scale 1 give a height of 607, truncated from 607.5.
            setMeasuredDimension(width, (width / aspectRatio * imageScale).toInt())
        }
    }
}

/**
 * Shows the decoded poster, or keeps the view as it is when decoding failed, and tells the
 * listener either way.
 */
fun AlbumArtSetter(view: AlbumArtView, bitmap: Bitmap?) {
    if (bitmap != null) {
        view.setImageBitmap(bitmap)
    }
    // Called with a null bitmap too, so the listener also learns of a failed decode.
    view.loadListener?.onImageLoaded(bitmap)
}
