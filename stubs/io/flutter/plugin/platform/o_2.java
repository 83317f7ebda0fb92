// Stand-in for Flutter's PlatformViewRegistry: b maps each view type to its PlatformViewFactory.
package io.flutter.plugin.platform;

import java.util.HashMap;

public final class o_2 {
    public final HashMap b = new HashMap();
}
