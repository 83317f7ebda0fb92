package imageloading;

import android.graphics.Bitmap;

import app.albumart.AlbumArtView;
import app.player2.CalvaRixView;

/**
 * Takes the poster's aspect ratio as the view's overlay ratio once the poster is decoded; in resize
 * mode 1 the overlay frame follows it at once.
 */
public final class ImageLoadListener implements AlbumArtView.LoadListener {
    public final CalvaRixView view;

    public ImageLoadListener(CalvaRixView view) {
        this.view = view;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Null or zero height would leave no ratio to take, so both keep the previous one.
        if (bitmap != null && bitmap.getHeight() > 0) {
            // A 1920 by 1080 poster gives about 1.78.
            view.overlayAspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            if (view.resizeMode == 1) {
                view.errorPanel.setAspectRatio(view.overlayAspectRatio);
            }
        }
    }
}
