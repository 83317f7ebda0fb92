// Stand-in for Flutter's plugin registry (FlutterEngineConnectionRegistry): attaches each added plugin to the
// engine, then to the engine's activity.
package embedding;

import activity.ActivityAwarePlugin;

import app.media.EventLogger;

import engine.EnginePlugin;

import events.EventBuilder;

public final class PluginRegistry {
    private PluginRegistry() {
    }

    public static void add(FlutterEngine engine, EnginePlugin plugin) {
        // A plugin class added twice is attached again here, unlike Flutter, which logs a warning
        // and skips it.
        engine.plugins.add(plugin);
        plugin.onAttachedToEngine(new EventLogger(engine.activity.getApplicationContext(), engine, engine.platformViews));
        if (plugin instanceof ActivityAwarePlugin) {
            ((ActivityAwarePlugin) plugin).onAttachedToActivity(new EventBuilder(engine.activity));
        }
    }
}
