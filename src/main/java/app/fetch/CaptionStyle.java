/*
 * Holds the caption look in final fields set once by the constructor, so changing any value means
 * building a new style.
 */
package app.fetch;

/**
 * Global caption style of the player options: colors, padding in px and font limits (NaN when
 * unset).
 */
public final class CaptionStyle {
    public final String color;
    public final String backgroundColor;
    public final float paddingTop;
    public final float paddingRight;
    public final float paddingBottom;
    public final float paddingLeft;
    public final float captionMaxFont;
    public final float captionScaleFactor;

    /**
     * Paddings come in the order top, right, bottom, left; swapping arguments moves padding to the
     * wrong side.
     */
    public CaptionStyle(String color, String backgroundColor, float paddingTop, float paddingRight,
            float paddingBottom, float paddingLeft, float captionMaxFont, float captionScaleFactor) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.paddingLeft = paddingLeft;
        this.captionMaxFont = captionMaxFont;
        this.captionScaleFactor = captionScaleFactor;
    }
}
