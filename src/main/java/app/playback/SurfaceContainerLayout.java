/*
 * Frame layout holding a surface view, its holder and a shutter callback, set from outside through
 * public fields and setters.
 */
package app.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public final class SurfaceContainerLayout extends FrameLayout {
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public ShutterCallback shutterCallback;

    public SurfaceContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShutterCallback(ShutterCallback callback) {
        this.shutterCallback = callback;
    }

    /**
     * Null is ignored; surfaceHolder must already be set, and each call adds a callback rather
     * than replacing one.
     */
    public void setSurfCallback(SurfaceHolder.Callback callback) {
        if (callback != null) {
            this.surfaceHolder.addCallback(callback);
        }
    }
}
