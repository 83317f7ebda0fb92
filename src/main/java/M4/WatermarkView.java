/*
 * Draws watermark text over the video, with each annotation placed at random and moved on a timer.
 * setWms replaces the set of Cue objects. Each cue is a Runnable that picks a new position,
 * invalidates the view and reposts itself on a main-thread handler. onDraw paints every cue at its
 * last position. Attaching to a window restarts each cue's timer and detaching cancels any move
 * still pending.
 */
package M4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Random;

import app.annotation.Annotation;

/**
 * The player view's watermark layer: each annotation's text is drawn over the video at a random
 * place, and its cue moves it again every interval milliseconds (never when the interval is 0).
 */
public final class WatermarkView extends View {
    /**
     * Starts with four empty slots, and setWms keeps the array at least four long, so trailing
     * slots can stay null; every loop skips them.
     */
    public Cue[] cues = new Cue[4];

    public WatermarkView(Context context) {
        super(context);
    }

    /**
     * Old cues are cancelled before the array is replaced; otherwise their pending runs would keep
     * moving and invalidating annotations that are no longer drawn.
     */
    public void setWms(Annotation[] wms) {
        for (Cue cue : cues) {
            if (cue != null) {
                cue.handler.removeCallbacks(cue);
            }
        }
        cues = new Cue[Math.max(4, wms.length)];
        for (int i = 0; i < wms.length; i++) {
            cues[i] = new Cue(this, wms[i]);
            // Running each cue at once gives it a first position and, when the interval is
            // positive, schedules its next move.
            cues[i].run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Cue cue : cues) {
            if (cue != null) {
                canvas.drawText(cue.annotation.text, cue.x, cue.y, cue.paint);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (Cue cue : cues) {
            if (cue != null) {
                // Removing before running stops a cue that is still scheduled from being posted
                // twice and then moving at double rate.
                cue.handler.removeCallbacks(cue);
                cue.run();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Cue cue : cues) {
            if (cue != null) {
                cue.handler.removeCallbacks(cue);
            }
        }
        super.onDetachedFromWindow();
    }

    /**
     * One annotation on screen; each run places it anew inside the view.
     */
    public static final class Cue implements Runnable {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final WatermarkView view;
        public final Annotation annotation;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Random random = new Random();
        public float x;
        public float y;

        public Cue(WatermarkView view, Annotation annotation) {
            this.view = view;
            this.annotation = annotation;
            int color = Color.WHITE;
            try {
                color = Color.parseColor(annotation.color);
            } catch (RuntimeException e) {
                // an unparsable color keeps white
            }
            paint.setColor(color);
            // Alpha from 0 to 1 becomes 0 to 255, truncated, so 0.5 gives 127.
            paint.setAlpha((int) (annotation.alpha * 255));
            // A size of 0 or less falls back to 12. The size is in scaled pixels, so with
            // scaledDensity 2 a size of 12 draws at 24 px.
            paint.setTextSize((annotation.size > 0 ? annotation.size : 12) * view.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public void run() {
            float size = paint.getTextSize();
            // Keeps the measured text width inside the view. Text wider than the view is pinned at
            // x 0.
            x = random.nextFloat() * Math.max(0, view.getWidth() - paint.measureText(annotation.text));
            // y is the text baseline, so it starts at the text size to keep the glyphs below the
            // top edge: with height 500 and size 30 it lies between 30 and 500.
            y = size + random.nextFloat() * Math.max(0, view.getHeight() - size);
            view.invalidate();
            if (annotation.interval > 0) {
                handler.postDelayed(this, annotation.interval);
            }
        }
    }
}
