package app.player2;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.ralronia.aegis.player.VdoTexturePlayerView;

/**
 * Gives the texture view's surface to the view's player while the texture exists, and takes it
 * back and releases it when the texture is destroyed.
 */
public final class SurfaceTextureHandler implements TextureView.SurfaceTextureListener {
    public final VdoTexturePlayerView view;

    public SurfaceTextureHandler(VdoTexturePlayerView view, int kind) {
        this.view = view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The surface is kept on the view even without a player, so a player attached later can
        // use it.
        view.surface = new Surface(texture);
        if (view.player != null) {
            view.player.setVideoSurface(view.surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (view.player != null) {
            // Detaching before release keeps the player from rendering into a released surface.
            view.player.setVideoSurface(null);
        }
        if (view.surface != null) {
            view.surface.release();
            view.surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
