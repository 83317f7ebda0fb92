// Stand-in for Material's DrawableWithAnimatedVisibilityChange (com.google.android.material.progressindicator), the base of the
// progress drawables: only the members the code uses.
package ui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    public final Context context;
    public final IndicatorSpec spec;
    public final Paint paint = new Paint();
    public Object owner;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public int trackColor;

    public ProgressDrawable(Context context, IndicatorSpec spec) {
        this.context = context;
        this.spec = spec;
    }

    /**
     * The animate flag is ignored and no show or hide animator starts, unlike Material, which
     * animates the change when it is set.
     */
    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        return super.setVisible(visible, restart);
    }

    public boolean isRunning() {
        return showAnimator != null && showAnimator.isRunning() || hideAnimator != null && hideAnimator.isRunning();
    }

    public float getCurrentProgress() {
        return 1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
