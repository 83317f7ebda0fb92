/*
 * Drives the app from the Dart side in Robolectric tests. It builds MainActivity with fake
 * decoders and sends method calls to the engine, encoded with the standard codec. It also creates
 * platform views and gives their SurfaceViews surfaces, steps the main looper, drives a Cast
 * session and saves screenshots. The engine calls back into onPlatformMessage for messages meant
 * for Dart. Every reply, callback and event is decoded into one line with JSON arguments, which
 * goes both to lines and to the print stream. After each action the main looper is idled, and once
 * the playback service has started, it is held bound.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.IBinder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import castframework.SessionHolder;

import com.google.android.gms.cast.MediaInfo;
import com.ralronia.aegis.player.internal.VdoPlaybackService;

import com.example.ae_flutter.MainActivity;

import embedding.FlutterEngine;
import embedding.StandardMessageCodec;

import engine.ReplyCallback;

import io.flutter.plugin.platform.PlatformView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;

import session.CastSession;
import tracks.RemoteClient;

/**
 * Plays the Dart side of the app against MainActivity and its engine: calls channel methods, listens
 * to event channels, creates platform views, lets time pass and saves screenshots. Every reply, every
 * call the plug-in makes back to Dart and every event is printed as one line and kept in {@link #lines}.
 */
public final class Dart implements FlutterEngine.DartSide {
    /**
     * Every printed line in order, including the > echoes of steps. Tests search it by prefix, and
     * it is never cleared.
     */
    public final List<String> lines = new ArrayList<>();
    public final MainActivity activity;
    public final FlutterEngine engine;
    private final PrintStream out;
    /**
     * Channels that listen has subscribed to. Messages on them print as events rather than as
     * method calls.
     */
    private final Set<String> eventChannels = new HashSet<>();
    /**
     * Null until the playback service is first seen started; after that it is the one connection
     * that keeps the service bound.
     */
    private ServiceConnection serviceHold;
    // The Cast media states by number: 1 idle, 2 playing, 3 paused, 4 buffering, 5 loading.
    private static final String[] CAST_STATES = {"unknown", "idle", "playing", "paused", "buffering", "loading"};

    public Dart(PrintStream out) {
        this.out = out;
        // As on a device, the app's playback service is created when it is first bound, after Dart's settings.
        System.setProperty("robolectric.bindRealServices", "true");
        // The device's decoders (Robolectric's device has none): H.264 video up to 1080p and AAC audio.
        MediaCodecInfo.CodecProfileLevel high41 = new MediaCodecInfo.CodecProfileLevel();
        high41.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high41.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        addDecoder("c2.android.avc.decoder", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080),
                new MediaCodecInfo.CodecProfileLevel[]{high41}, new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible});
        addDecoder("c2.android.aac.decoder", MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2),
                new MediaCodecInfo.CodecProfileLevel[0], null);
        // The activity is built only after the decoders and the property are set, so whatever its
        // setup creates already sees them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.engine;
        // From here on, the engine delivers its messages for Dart to onPlatformMessage.
        engine.dart = this;
    }

    /**
     * Adds one decoder with the given format, profile levels and color formats to Robolectric's
     * shadow codec list. The audio decoder passes no levels and null color formats.
     */
    private static void addDecoder(String name, MediaFormat format, MediaCodecInfo.CodecProfileLevel[] levels, int[] colorFormats) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(false).setProfileLevels(levels)
                        .setColorFormats(colorFormats).build())
                .build());
    }

    /** Runs one line of a calls file. */
    public void step(String line) throws Exception {
        line = line.trim();
        // Blank lines and lines starting with # are skipped and not echoed; any other line is
        // printed with > before the lines it causes.
        if (line.isEmpty() || line.startsWith("#")) return;
        print("> " + line);
        // Splits into at most four words, so a JSON argument that holds spaces stays whole in
        // words[3]. For example, call ch m {"a": 1} gives ch, m and {"a": 1}.
        String[] words = line.split("\\s+", 4);
        switch (words[0]) {
            case "call":
                call(words[1], words[2], words.length > 3 ? parse(words[3]) : null);
                break;
            case "listen":
                listen(words[1]);
                break;
            case "view":
                view(words[1], Integer.parseInt(words[2]), words.length > 3 ? parse(words[3]) : null);
                break;
            case "wait":
                pass(Long.parseLong(words[1]));
                break;
            case "png":
                png(words[1]);
                break;
            case "playservices":
                // Play services on the device; the player UI view reads this when it is created.
                f3.e_2.result = 0;
                print("< playservices available");
                break;
            case "cast":
                // The device name is the rest of the line, so unlike the split words it may
                // contain spaces.
                cast(line.substring(words[0].length()).trim());
                break;
            case "device":
                device();
                break;
            case "endcast":
                endCast();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    public void call(String channel, String method, Object args) {
        String name = channel + "." + method;
        // dispatch reports whether any handler took the channel. A null reply buffer prints as not
        // implemented, and any other reply prints as a decoded envelope.
        boolean handled = engine.dispatch(channel, StandardMessageCodec.encode(method, args), reply -> {
            print("< reply " + name + ": " + (reply == null ? "not implemented" : envelope(reply)));
        });
        if (!handled) print("< reply " + name + ": no handler");
        else idle();
    }

    public void listen(String channel) {
        eventChannels.add(channel);
        // The channel is recorded before the listen call, so events that the call sends at once
        // already print as events.
        call(channel, "listen", null);
    }

    public PlatformView view(String viewType, int id, Object args) {
        PlatformView view = engine.createPlatformView(viewType, id, args);
        print("< view " + viewType + "#" + id + ": " + (view == null ? "no factory" : "created " + view.getClass().getSimpleName()));
        idle();
        // Surfaces are given after the first idle has run the view's posted work. The second idle
        // runs what the surface callbacks post.
        if (view != null) createSurfaces(view.getView());
        idle();
        return view;
    }

    /** Lets ms of time pass on the main looper, in small steps so that background work can post back. */
    public void pass(long ms) throws InterruptedException {
        // Advances in 50 ms slices, the last one shorter: 120 gives 50, 50 and 20, and 0 gives no
        // slice but still idles. The 5 ms real sleep between slices lets background threads post
        // their results.
        for (long done = 0; done < ms; done += 50) {
            ShadowLooper.idleMainLooper(Math.min(50, ms - done), java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        idle();
    }

    public void png(String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1 pixel each way, since a bitmap can't be 0 wide; a window that is not laid out
        // gives a 1x1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream file = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        print("< png " + path + " " + width + "x" + height);
    }

    /** A Cast device of that name appears and is picked: a session to it starts. */
    public void cast(String name) {
        // Creating the device is all this step does; the line it prints says the session started.
        SessionHolder.createDevice(activity, name);
        print("< cast " + name + ": session started");
        idle();
    }

    /** What the last picked device plays, as its screen shows it: media, state and position in ms. */
    public void device() {
        CastSession session = SessionHolder.getSharedInstance(activity).session;
        if (session == null) {
            print("< device none");
            return;
        }
        RemoteClient client = session.mediaClient;
        MediaInfo media = client.getMediaInfo();
        // Prints the device name, the content id or no media, the state name and the position. For
        // example, state 3 at 1500 prints paused 1500.
        print("< device " + session.castDevice.v + ": " + (media == null ? "no media" : media.contentId) + " "
                + CAST_STATES[client.getPlayerState()] + " " + client.getPosition());
    }

    /** Ends the Cast session and stops casting, as a user's stop casting does. */
    public void endCast() {
        // The session is read before endSession so that its device name can still be printed
        // afterwards.
        CastSession session = SessionHolder.getSharedInstance(activity).sessionManager.getCurrentSession();
        SessionHolder.getSharedInstance(activity).sessionManager.endSession(true);
        print("< endcast " + (session == null ? "no session" : session.castDevice.v + ": session ended"));
        idle();
    }

    @Override
    public void onPlatformMessage(String channel, ByteBuffer message, ReplyCallback reply) {
        if (eventChannels.contains(channel)) {
            // On an event channel a null message means the stream ended; messages on all other
            // channels are decoded as method calls to Dart.
            print("< event " + channel + ": " + (message == null ? "end of stream" : envelope(message)));
        } else {
            print("< dart " + channel + "." + methodCall(message));
        }
        // Dart's side answers every call with an empty reply, so the plug-in's waiting code
        // receives null.
        if (reply != null) reply.reply(null);
    }

    /** The window gives each SurfaceView in the placed view its surface, as a device's compositor does. */
    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) createSurfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Writes a file of the server stand-in's data folder, with its folders. */
    public static void write(File root, String path, String text) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // Any existing file is overwritten with the text.
        Files.writeString(file.toPath(), text);
    }

    public void print(String line) {
        lines.add(line);
        out.println(line);
    }

    private void idle() {
        // Runs everything that is due on the main looper, and only then checks for a started
        // playback service.
        ShadowLooper.idleMainLooper();
        // Once the app has bound its playback service, the service stays, as a device keeps a started foreground one.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        ComponentName playback = new ComponentName(app, VdoPlaybackService.class);
        // Binds only once: serviceHold stays set afterwards, so later idles skip the check. The
        // connection's callbacks do nothing, and holding the binding is their only purpose.
        if (serviceHold == null && shadowOf(app).getAllStartedServices().stream().anyMatch(intent -> playback.equals(intent.getComponent()))) {
            serviceHold = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            app.bindService(new Intent().setComponent(playback), serviceHold, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Decodes a reply envelope: a first byte of 0 means success followed by one value. Any other
     * first byte means an error made of code, message and details. If decoding throws, the raw
     * bytes print as UTF-8 text.
     */
    private static String envelope(ByteBuffer reply) {
        try {
            // Rewinds first in case the buffer was already read; text rewinds again for the
            // fallback.
            reply.rewind();
            int kind = reply.get();
            if (kind == 0) return "success " + json(StandardMessageCodec.read(reply));
            Object code = StandardMessageCodec.read(reply);
            Object message = StandardMessageCodec.read(reply);
            Object details = StandardMessageCodec.read(reply);
            return "error " + code + ": " + message + (details == null ? "" : " " + json(details));
        } catch (RuntimeException e) {
            return "text " + text(reply);
        }
    }

    private static String methodCall(ByteBuffer message) {
        try {
            message.rewind();
            Object method = StandardMessageCodec.read(message);
            // A message that holds only a method name gets null arguments.
            Object args = message.hasRemaining() ? StandardMessageCodec.read(message) : null;
            return method + " " + json(args);
        } catch (RuntimeException e) {
            return "? " + text(message);
        }
    }

    private static String text(ByteBuffer buffer) {
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** JSON text to the values Dart's standard codec sends: maps, lists, strings, ints, doubles, booleans. */
    public static Object parse(String jsonText) throws Exception {
        return fromJson(new JSONTokener(jsonText).nextValue());
    }

    /**
     * Recurses, so nested objects become HashMaps and arrays become ArrayLists, and
     * JSONObject.NULL becomes null. Numbers stay as the tokener made them: 20 becomes an Integer
     * and 1.5 a Double.
     */
    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    /** Values as JSON text, map keys sorted so that lines compare across runs. */
    public static String json(Object value) {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value);
        if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            // Keys go through stringKeys first so that maps with keys that are not strings sort as
            // well. For example, {b=1, a=[2]} prints {"a":[2],"b":1}.
            for (Map.Entry<?, ?> e : new TreeMap<>(stringKeys((Map<?, ?>) value)).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(JSONObject.quote(e.getKey().toString())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(item));
            }
            return sb.append(']').toString();
        }
        // Byte arrays print only their length, for example bytes[16], so large payloads don't
        // flood the lines.
        if (value instanceof byte[]) return "bytes[" + ((byte[]) value).length + "]";
        // Numbers and booleans print through String.valueOf, so a double 1 prints as 1.0.
        return String.valueOf(value);
    }

    private static Map<String, Object> stringKeys(Map<?, ?> map) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) result.put(String.valueOf(e.getKey()), e.getValue());
        return result;
    }

    /** The device's Widevine DRM (Robolectric's device has none), registered in robolectric.properties. */
    @org.robolectric.annotation.Implements(android.media.MediaDrm.class)
    public static class Widevine {
        @org.robolectric.annotation.Implementation
        protected static boolean isCryptoSchemeSupported(java.util.UUID uuid) {
            // Shadows MediaDrm's static check and returns true only for the one UUID built from
            // these two halves.
            return new java.util.UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL).equals(uuid);
        }
    }
}
