// Stand-in for media3-ui's CaptionStyleCompat (androidx.media3.ui.CaptionStyleCompat): the colours, edge and typeface of captions.
package M1;

import android.graphics.Typeface;

public final class d_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final Typeface f;

    public d_2(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.a = foregroundColor;
        this.b = backgroundColor;
        this.c = windowColor;
        this.d = edgeType;
        this.e = edgeColor;
        this.f = typeface;
    }
}
