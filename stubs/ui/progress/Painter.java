// Stand-in for Material's progress-indicator DrawingDelegate (com.google.android.material.progressindicator): only the members the code calls.
package ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Painter {
    void drawTrack(Canvas canvas, Rect bounds, float progress, boolean showing, boolean hiding);

    void drawSegment(Canvas canvas, Paint paint, float start, float end, int color, int startGap, int endGap);

    int getSize();
}
