/*
 * Draws the engine's text cues as captions. h stores the cue list of each new CueGroup and
 * invalidates the view, and onDraw lays out every non-empty cue centred across the padded width.
 * setStyle sets the text colour from the style's a field and turns on a background box coloured
 * from its b field; a null style returns to white text with no box.
 */
package app.playback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import java.util.Collections;
import java.util.List;

import v0.Cue;
import v0.S_2;
import x0.CueGroup;

/**
 * The player view's caption layer: draws the engine's current text cues, bottom-centred, one
 * above the other.
 */
public final class ThumbnailView extends View implements S_2 {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public List cues = Collections.emptyList();
    public final Paint background = new Paint();
    public M1.d_2 style;
    // Caption size limit in px (unset when not above 0) and the scale of the default size.
    public float fontSize;
    public Float fontSizeFraction;

    public ThumbnailView(Context context) {
        super(context);
        this.paint.setColor(Color.WHITE);
        this.paint.setShadowLayer(4.0F, 0.0F, 0.0F, Color.BLACK);
    }

    public boolean hasCustomStyle() {
        return style != null;
    }

    public void resetStyle() {
        setStyle(null);
    }

    public void setStyle(M1.d_2 style) {
        this.style = style;
        this.paint.setColor(style == null ? Color.WHITE : style.a);
        invalidate();
    }

    @Override
    public void h(CueGroup cueGroup) {
        this.cues = cueGroup.a;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width can be zero, and StaticLayout needs a positive width.
        if (width <= 0) {
            return;
        }
        // Text size is 5.33 % of the view height, as a subtitle view's default fractional size.
        float size = getHeight() * 0.0533F * (fontSizeFraction != null && fontSizeFraction > 0 ? fontSizeFraction : 1.0F);
        this.paint.setTextSize(fontSize > 0 ? Math.min(size, fontSize) : size);
        float bottom = getHeight() - getPaddingBottom();
        // The list is walked backwards while bottom moves up, so the last cue sits lowest and
        // earlier cues stack above it.
        for (int i = this.cues.size() - 1; i >= 0; i--) {
            CharSequence text = ((Cue) this.cues.get(i)).a;
            if (text == null || text.length() == 0) {
                continue;
            }
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), this.paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            bottom -= layout.getHeight();
            // Saving and restoring the canvas keeps each cue's translate from adding to the next
            // one's.
            int saveCount = canvas.save();
            canvas.translate(getPaddingLeft(), bottom);
            if (style != null) {
                this.background.setColor(style.b);
                canvas.drawRect(0, 0, width, layout.getHeight(), this.background);
            }
            layout.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
