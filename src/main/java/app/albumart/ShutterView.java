package app.albumart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The cover over the video surface: filled with paint while showing, from the moment new media is
 * set until its first frame is rendered.
 */
public final class ShutterView extends View {
    /**
     * Only a flag; the caller must invalidate the view for a change to show.
     */
    public boolean showing;
    public Paint paint;

    public ShutterView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While hidden, or without a paint, the view draws nothing of its own.
        if (showing && paint != null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
