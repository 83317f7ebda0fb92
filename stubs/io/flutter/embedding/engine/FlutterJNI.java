// Stand-in for Flutter's FlutterJNI: there is no native engine here, so the calls the code makes do nothing.
package io.flutter.embedding.engine;

import io.flutter.view.d_2;

public class FlutterJNI {
    public void dispatchSemanticsAction(int virtualViewId, d_2 action) {
    }

    public void dispatchSemanticsAction(int virtualViewId, d_2 action, Object args) {
    }

    public void onSurfaceChanged(int width, int height) {
    }

    public void prefetchDefaultFontManager() {
    }
}
