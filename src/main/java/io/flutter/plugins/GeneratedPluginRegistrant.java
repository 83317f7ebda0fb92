package io.flutter.plugins;

import android.util.Log;

import app.calvarix.CalvaRixPlugin;

import embedding.FlutterEngine;
import embedding.PluginRegistry;

/**
 * The app's plugin registrant, as the Flutter tool generates it: the engine finds it by name and
 * registers each plugin of the app's pubspec.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        // A plugin that fails to register is logged, not rethrown, so engine startup goes on
        // without it.
        try {
            PluginRegistry.add(flutterEngine, new CalvaRixPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin ae_flutter, app.calvarix.CalvaRixPlugin", e);
        }
    }
}
