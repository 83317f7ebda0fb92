// Stand-in for Flutter's FlutterFragmentActivity: starts the engine stand-in, whose root view holds the
// platform views, and registers the app's plugins.
package embedding;

import android.os.Bundle;
import android.widget.FrameLayout;

import fragment.HostActivity;

public class BaseEngineActivity extends HostActivity {
    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        engine = new FlutterEngine(this, root);
        engine.registerGeneratedPlugins();
    }
}
