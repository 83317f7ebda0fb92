// Stand-in for Flutter's PlatformViewFactory: a(id, context, args) creates the view for one Dart widget.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView a(int id, Context context, Object args);
}
