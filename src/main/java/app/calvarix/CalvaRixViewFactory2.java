/*
 * Creates a CalvaRixPlatformView2 for each platform view id, passing the shared messenger and the
 * activity held in the public field; that field must be set first, because the view's constructor
 * reads the activity.
 */
package app.calvarix;

import android.content.Context;

import channel.BinaryMessenger;

import fragment.HostActivity;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public final class CalvaRixViewFactory2 extends PlatformViewFactory {

    public HostActivity activity;
    public final BinaryMessenger messenger;

    public CalvaRixViewFactory2(BinaryMessenger msgr) {
        super();
        this.messenger = msgr;
    }

    @Override
    public final PlatformView a(int id, Context context, Object args) {
        // The creation arguments are treated as a map; null is accepted and the view falls back to
        // its defaults.
        Map<String, Object> params = (Map<String, Object>) args;
        return new CalvaRixPlatformView2(context, id, messenger, params, this.activity);
    }
}
