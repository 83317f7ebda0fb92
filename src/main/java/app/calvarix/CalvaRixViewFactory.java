/*
 * Builds one CalvaRixPlatformView for each requested view id, all wired to the messenger supplied
 * here, so each view's channels are named after its id.
 */
package app.calvarix;

import android.content.Context;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

import channel.BinaryMessenger;

public final class CalvaRixViewFactory extends PlatformViewFactory {
    public final BinaryMessenger messenger;

    public CalvaRixViewFactory(BinaryMessenger messenger) {
        super();
        this.messenger = messenger;
    }

    @Override
    public final PlatformView a(int id, Context context, Object args) {
        Map<String, Object> params = (Map<String, Object>) args;
        // The id becomes the channel-name suffix inside the new view.
        return new CalvaRixPlatformView(context, id, messenger);
    }
}
