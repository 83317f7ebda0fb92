// Stand-in for Flutter's FlutterSurfaceView: s = surface available, t = paused, u = the renderer it is attached
// to, e() connects the surface to the renderer (nothing to connect here).
package g5;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class m_2 extends SurfaceView {
    public boolean s;
    public boolean t;
    public FlutterRenderer u;

    public m_2(Context context) {
        super(context);
    }

    public void e() {
    }
}
