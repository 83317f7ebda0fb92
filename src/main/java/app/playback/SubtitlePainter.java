/*
 * Paints one subtitle cue on a canvas. It draws either a text layout with optional window and
 * per-line backgrounds and an edge effect, or a bitmap scaled into bitmapBounds. The constructor
 * reads line spacing from the theme and derives one density-based size, which it uses for corner
 * radius, outline width, shadow radius and shadow offset. The layout, colors, edge type,
 * translation, padding and bitmap fields are public and must be filled before draw, which only
 * reads them.
 */
package app.playback;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class SubtitlePainter {

    public final float lineSpacingMultiplier;
    public final float lineSpacingExtra;
    public final float cornerRadius;
    public final float outlineWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public int textColor;
    public int edgeColor;
    public final RectF lineRect = new RectF();
    public int windowColor;
    public boolean forceLayout;
    public CharSequence text;
    public int maxWidth;
    public int maxLines;
    public Layout.Alignment alignment;
    public int edgeType;
    public boolean isLayoutValid;
    public int windowWidth;
    public int windowHeight;
    public float verticalOffset;
    public float marginStart;
    public float marginBottom;
    public int textWidth;
    public int textHeight;
    public StaticLayout layout;
    public int backgroundColor;
    public float textSize;
    public int position;
    public int translateX;
    public int translateY;
    public int backgroundPadding;
    public Bitmap bitmap;
    public Rect bitmapBounds;
    public float offsetX;
    public float offsetY;

    public SubtitlePainter(Context context) {
        // Indexes 0 and 1 in the reads below follow the order of this array, with defaults of 0 px
        // and 1.0.
        int[] attrs = new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier};
        TypedArray attributes = context.obtainStyledAttributes(null, attrs, 0, 0);
        this.lineSpacingExtra = attributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = attributes.getFloat(1, 1.0F);
        attributes.recycle();
        // densityDpi times 2, over 160, rounded, which is 2 dp in pixels. Example: densityDpi 480
        // gives 960 / 160 = 6 px.
        float density = context.getResources().getDisplayMetrics().densityDpi * 2.0F;
        this.cornerRadius = Math.round(density / 160.0F);
        this.outlineWidth = this.cornerRadius;
        this.shadowRadius = this.cornerRadius;
        this.shadowOffset = this.cornerRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * With drawText false, only the bitmap is drawn, so bitmap and bitmapBounds must be set. With
     * drawText true, nothing is drawn while layout is null.
     */
    public final void draw(Canvas canvas, boolean drawText) {

        if (drawText) {  //*** Draw Text *****************

            if(layout != null) {

                // The saved count lets restoreToCount undo the translate after all text passes.
                int saveCount = canvas.save();
                canvas.translate((float)this.translateX, (float)this.translateY);
                // The window fill spans the layout's full width plus backgroundPadding on each
                // side. It is drawn only when its color has alpha above 0.
                if (Color.alpha(this.windowColor) > 0) {
                    this.backgroundPaint.setColor(this.windowColor);
                    canvas.drawRect((float)(-this.backgroundPadding), 0.0F, (float)this.layout.getWidth() + (float)this.backgroundPadding, (float)this.layout.getHeight(), this.backgroundPaint);
                }

                float negativeOffset;
                if (Color.alpha(this.backgroundColor) > 0) {
                    this.backgroundPaint.setColor(this.backgroundColor);
                    float lineTop = (float)this.layout.getLineTop(0);

                    for(int i = 0; i < this.layout.getLineCount(); ++i) {
                        this.lineRect.left = this.layout.getLineLeft(i) - (float)this.backgroundPadding;
                        this.lineRect.right = this.layout.getLineRight(i) + (float)this.backgroundPadding;
                        this.lineRect.top = lineTop;
                        lineTop = (float)this.layout.getLineBottom(i);
                        this.lineRect.bottom = lineTop;
                        canvas.drawRoundRect(this.lineRect, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
                    }
                }

                int raised;
                float offset;
                // Edge type 1 first draws an outline pass in edgeColor with stroke width
                // outlineWidth. The fill pass below then paints over it.
                if (this.edgeType == 1) {
                    this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                    this.textPaint.setStrokeWidth(this.outlineWidth);
                    this.textPaint.setColor(this.edgeColor);
                    this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    this.layout.draw(canvas);
                }
                else if (this.edgeType == 2) {
                    TextPaint paint = this.textPaint;
                    float radius = this.shadowRadius;
                    offset = this.shadowOffset;
                    paint.setShadowLayer(radius, offset, offset, this.edgeColor);
                }
                else if (this.edgeType == 3 || this.edgeType == 4) {
                    if (this.edgeType == 3) {
                        raised = 1;
                    } else {
                        raised = 0;
                    }

                    int firstShadowColor;
                    if (raised != 0) {
                        firstShadowColor = -1;
                    } else {
                        firstShadowColor = this.edgeColor;
                    }

                    int secondShadowColor;
                    if (raised != 0) {
                        secondShadowColor = this.edgeColor;
                    } else {
                        secondShadowColor = -1;
                    }

                    offset = this.shadowRadius / 2.0F;
                    this.textPaint.setColor(this.textColor);
                    this.textPaint.setStyle(Paint.Style.FILL);
                    negativeOffset = -offset;
                    this.textPaint.setShadowLayer(this.shadowRadius, negativeOffset, negativeOffset, firstShadowColor);
                    this.layout.draw(canvas);
                    this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, secondShadowColor);
                }

                // The final pass always fills in textColor. The shadow layer is cleared afterwards
                // so it does not carry into the next draw.
                this.textPaint.setColor(this.textColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                this.layout.draw(canvas);
                this.textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                canvas.restoreToCount(saveCount);
            }

        } else {    //****** Draw Bitmap ****************

            canvas.drawBitmap(this.bitmap, null, this.bitmapBounds, null);

        }

    }
}
