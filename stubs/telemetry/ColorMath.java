// Stand-in for the colour compositing Material's progress indicator uses (androidx.core ColorUtils.compositeColors): blend.
package telemetry;

import android.graphics.Color;

public final class ColorMath {
    public static int blend(int color, int base) {
        float a = Color.alpha(color) / 255f, b = Color.alpha(base) / 255f * (1 - a), sum = a + b;
        if (sum == 0) return 0;
        return Color.argb(Math.round(sum * 255), Math.round((Color.red(color) * a + Color.red(base) * b) / sum),
                Math.round((Color.green(color) * a + Color.green(base) * b) / sum), Math.round((Color.blue(color) * a + Color.blue(base) * b) / sum));
    }
}
