// Stand-in for Flutter's PlatformView: a native view shown in the Flutter UI; b() disposes it.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void b();
}
