/*
 * Frame layout that corrects its measured size toward aspectRatio according to resizeMode,
 * measuring once with the parent's specs and then again with both sides exact.
 */
package app.playback;

import android.content.Context;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    public float aspectRatio;
    /**
     * 0 is the default; 1 keeps width, 2 keeps height, 3 disables correction, 4 enlarges the short
     * side, and any other value shrinks the long side.
     */
    public int resizeMode = 0;

    public AspectRatioFrameLayout(Context context) {
        super(context, null);
    }

    public int getResizeMode() {
        return this.resizeMode;
    }

    @Override 
    public final void onMeasure(int measured_width, int measured_height) {
        new StringBuilder().append(MeasureSpec.toString(measured_width).replace("MeasureSpec: ", "")).append(" x ").append(MeasureSpec.toString(measured_height).replace("MeasureSpec: ", ""));
        super.onMeasure(measured_width, measured_height);
        if (this.resizeMode == 3) {
            return;
        }
        if (this.aspectRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float f = this.aspectRatio;
        float width2 = (float) width;
        float height2 = (float) height;
        // Positive when the target ratio is wider than the measured box; within 1% no correction
        // is made.
        float difference = (f / (width2 / height2)) - 1;
        if (Math.abs(difference) <= 0.01f) {
            return;
        }
        int i = this.resizeMode;
        if (i == 1) {
            height = (int) (width2 / f);
        } else if (i == 2) {
            width = (int) (height2 * f);
        } else if (i == 4) {
            // At ratio 16/9 and 1000 x 1000 the difference is about 0.78, so mode 4 widens to 1777
            // x 1000 while mode 0 gives 1000 x 562.
            if (difference > 0) {
                width = (int) (height2 * f);
            } else {
                height = (int) (width2 / f);
            }
        } else if (difference > 0) {
            height = (int) (width2 / f);
        } else {
            width = (int) (height2 * f);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float f) {
        if (this.aspectRatio != f) {
            this.aspectRatio = f;
            requestLayout();
        }
    }

    public void setResizeMode(int i) {
        if (this.resizeMode != i) {
            this.resizeMode = i;
            requestLayout();
        }
    }
}
