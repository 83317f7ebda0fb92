// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine), the host program of the
// plug-in: it carries platform-channel messages between the handlers set on each channel name and the
// Dart side (a DartSide that a run drives), registers the app's plugins as Flutter's generated registrant
// does, and hosts the platform views that the registered factories create.
package embedding;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import channel.BinaryMessenger;

import engine.ReplyCallback;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.o_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.MessageHandler;

public final class FlutterEngine implements BinaryMessenger {
    /** The Dart side: gets what the plug-in sends to Dart (method calls and events). */
    public interface DartSide {
        void onPlatformMessage(String channel, ByteBuffer message, ReplyCallback reply);
    }

    public final Activity activity;
    public final FrameLayout root;
    public final o_2 platformViews = new o_2();
    public final List<Object> plugins = new ArrayList<>();
    public DartSide dart;
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    public FlutterEngine(Activity activity, FrameLayout root) {
        this.activity = activity;
        this.root = root;
    }

    /** Runs the app's io.flutter.plugins.GeneratedPluginRegistrant, found by name as Flutter does. */
    public void registerGeneratedPlugins() {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class).invoke(null, this);
        } catch (Exception e) {
            Log.w("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + this
                    + ") but could not find or invoke the GeneratedPluginRegistrant.", e);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, ReplyCallback callback) {
        if (dart != null) {
            dart.onPlatformMessage(channel, message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message from Dart to the channel's handler; false when the channel has none. */
    public boolean dispatch(String channel, ByteBuffer message, ReplyCallback reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMessage(message, reply);
        return true;
    }

    /** Creates a platform view through the factory registered for its type and places it in the activity. */
    public PlatformView createPlatformView(String viewType, int id, Object args) {
        PlatformViewFactory factory = (PlatformViewFactory) platformViews.b.get(viewType);
        // An unregistered view type gives null here, unlike Flutter, which throws
        // IllegalStateException.
        if (factory == null) {
            return null;
        }
        PlatformView view = factory.a(id, activity, args);
        views.put(id, view);
        root.addView(view.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void disposePlatformView(int id) {
        PlatformView view = views.remove(id);
        if (view != null) {
            root.removeView(view.getView());
            view.b();
        }
    }
}
