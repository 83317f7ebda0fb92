package app.annotation;

/**
 * One watermark annotation of the meta's "annotations": a text drawn over the video with its
 * alpha, color and size, moved every interval milliseconds.
 */
public final class Annotation {
    public final String type;
    public final String text;
    /**
     * From 0 to 1; WatermarkView scales it to 0 to 255.
     */
    public final float alpha;
    public final String color;
    /**
     * In sp; 0 or less draws at 12.
     */
    public final int size;
    /**
     * 0 or less leaves the text where it was first placed.
     */
    public final long interval;

    public Annotation(String type, String text, float alpha, String color, int size, long interval) {
        this.type = type;
        this.text = text;
        this.alpha = alpha;
        this.color = color;
        this.size = size;
        this.interval = interval;
    }
}
