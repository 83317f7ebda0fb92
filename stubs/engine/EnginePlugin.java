// Stand-in for Flutter's FlutterPlugin; its binding (FlutterPluginBinding) is app.media.EventLogger, holding the
// context, the binary messenger and the platform-view registry.
package engine;

import app.media.EventLogger;

public interface EnginePlugin {
    void onAttachedToEngine(EventLogger binding);

    void onDetachedFromEngine(EventLogger binding);
}
