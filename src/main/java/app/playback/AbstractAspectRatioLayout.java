/*
 * Re-measures a frame so its size matches aspectRatio when the parent's measure specs leave room.
 * The default pass runs first, then one side is recomputed and the children are measured again
 * with both sides fixed exactly. Subclasses inherit this behaviour unchanged because onMeasure is
 * final.
 */
package app.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A {@link FrameLayout} that resizes itself to match a specified aspect ratio.
 */
public abstract class AbstractAspectRatioLayout extends FrameLayout {

	/**
	 * Width divided by height; zero or a negative value keeps the default measurement.
	 */
	public float aspectRatio;

	public AbstractAspectRatioLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override 
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		new StringBuilder().append(MeasureSpec.toString(widthMeasureSpec).replace("MeasureSpec: ", "")).append(" x ").append(MeasureSpec.toString(heightMeasureSpec).replace("MeasureSpec: ", ""));
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (aspectRatio <= 0) {
			return;
		}
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// Within 1% of the target ratio the default measurement stands, so small rounding
		// differences cause no second pass.
		if (Math.abs((aspectRatio / (((float) width) / ((float) height))) - 1) <= 0.01f) {
			return;
		}
		float f = aspectRatio;
		// A dimension the parent fixed exactly is kept and the other is derived from it.
		boolean widthExact = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
		boolean heightExact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
		if (!widthExact || !heightExact) {
			if (heightExact) {
				width = (int) (((float) height) * f);
			} else if (widthExact) {
				height = (int) (((float) width) / f);
			} else if (((float) width) > (((float) height) * f)) {
				width = (int) (((float) height) * f);
			} else {
				height = (int) (((float) width) / f);
			}
		}
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	public void setAspectRatio(float aspectRatio) {
		if (this.aspectRatio != aspectRatio) {
			this.aspectRatio = aspectRatio;
			requestLayout();
		}
	}
}
