// Stand-in for Flutter's FlutterRenderer: only the members the code calls; it draws nothing.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterRenderer {
    public FlutterJNI flutterJNI;

    /**
     * Empty here; Flutter's tells the engine its surface is destroyed.
     */
    public void stopRenderingToSurface() {
    }
}
