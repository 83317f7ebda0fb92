/*
 * Packs many small callback behaviours into one object whose final kind field, set at
 * construction, decides what each interface method does. Most methods switch on kind and cast
 * their argument to a specific type, so an instance is only meaningful for the methods matching
 * the kind it was built with. A kind with no case of its own takes each switch's default branch.
 * Some branches create further instances, such as kind 16 used as a mapping function inside apply.
 * Two constructors ignore their arguments and only fix the kind.
 */
package app.media.control;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import image.BitmapUtil;
import cache.Cache;
import clear.ClearDrmPlugin;
import common.MediaItemRef;
import common.Provider;
import com.google.common.util.concurrent.ListenableFuture;
import config.Constants;
import data.Dispatcher;
import data.Holder;
import data.Snapshot;
import K0.I_2;
import drm.DrmPlugin;
import drm.DrmSource;
import drm.WidevineDrm;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import image.ImageException;
import io.Sink;
import job.Job;
import media.DecodeException;
import media.MediaState;
import media.Timeline2;
import media.Uuid;
import meta.Metadata;
import net.Consumer;
import net.Request;
import net.Response;
import app.player.options.Scheduler;
import session.Session;
import task.Task;
import com.google.common.util.concurrent.Futures;
import J2.i_2;
import K1.Listener;
import K1.RequestBundle;
import K1.ServiceManager;
import util.Futures2;
import util.Result;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public final class SwitchDelegate implements Provider, Listener, DrmSource, Task, Cache, Sink, Scheduler, Session, ExtractorsFactory, Consumer {
    /**
     * Selector consulted by accept, apply, onEvent, fetchOnce, getExtractorConstructor and
     * acquire; it never changes after construction.
     */
    public final int kind;

    public SwitchDelegate(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates to BitmapUtil.decode and rewraps its failures as ImageException; a DecodeException
     * gets a message with both data.length and inputLength so a mismatch between them is visible.
     */
    public static Bitmap decodeBitmap(int inputLength, byte[] data) throws ImageException {
        try {
            return BitmapUtil.decode(inputLength, data);
        } catch (DecodeException e) {
            throw new ImageException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + inputLength + ")", e);
        } catch (IOException exception) {
            throw new ImageException(exception);
        }
    }

    @Override
    public ExtractorsFactory createExtractor(MediaItemRef mediaItem) {
        // Returns the same instance, so the kind travels with the factory.
        return this;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 0 and 1 start or pause a Playable; every other kind expects a Holder and releases
        // its resource.
        switch (this.kind) {
            case 0:
                ((Playable) obj).play();
                return;
            case 1:
                ((Playable) obj).pause();
                return;
            default:
                ((Holder) obj).resource.release();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                Job job = (Job) obj;
                // prepare() is called before job.snapshot is read; kind 14 reads its snapshot the
                // same way but without this step.
                job.prepare();
                // Each snapshot item goes through a kind-16 instance, whose apply returns the
                // item's Timeline2 group, and the mapped result is copied into a Result.
                return Result.copyOf(Futures2.transform(new SwitchDelegate(16), job.snapshot.items));
            case 12:
                // DISTINCT combined with the join to events keeps only transport contexts
                // referenced by at least one event, each listed once; the column order matches the
                // getString and getInt indexes below.
                Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    // One built entry per stored transport context
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        android.support.v4.media.session.v_2 builder = i_2.newBuilder();
                        builder.Q(rawQuery.getString(1));
                        builder.v = U2.a_2.b(rawQuery.getInt(2));
                        // A NULL extras column stays null instead of being passed to
                        // Base64.decode; otherwise the stored text is decoded with default flags.
                        builder.u = rawQuery.getString(3) == null ? null : Base64.decode(rawQuery.getString(3), 0);
                        arrayList.add(builder.x());
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when a row fails to decode or
                    // build.
                    rawQuery.close();
                }
            case 13:
                // Reports the simple class name of the extractor's underlying implementation, so a
                // class named FooExtractor yields "FooExtractor".
                return ((Extractor) obj).getImplementation().getClass().getSimpleName();
            case 14:
                Snapshot snapshot = ((Dispatcher) obj).getSnapshot();
                return Result.copyOf(Futures2.transform(new SwitchDelegate(16), snapshot.items));
            case 15:
            case 17:
            // Kinds 15, 17 and any unlisted kind all return the metadata value; only kind 18
            // returns its name.
            default:
                return ((Metadata) obj).value;
            case 16:
                return ((Timeline2) obj).group;
            case 18:
                return ((Metadata) obj).name;
        }
    }

    @Override
    public void onEvent(Request request, Response response, boolean flag) {
        // Kinds 25 to 28 route the response to the matching request callback; any other kind only
        // signals completion and does not pass the response on.
        switch (this.kind) {
            case 25:
                request.onResponse(response);
                break;
            case 26:
                request.onSuccess(response);
                break;
            case 27:
                request.onFailure(response);
                break;
            case 28:
                request.onCancel();
                break;
            default:
                request.onComplete();
                break;
        }
    }

    @Override
    public void warmUp() {
        // Only reads the constant; there is nothing else to prepare.
        int flags = Constants.DEFAULT_FLAGS;
    }

    @Override
    public Object fetchOnce(ServiceManager serviceManager, RequestBundle requestBundle, int code) {
        switch (this.kind) {
            case 2:
                serviceManager.onRequest(requestBundle);
                // getClass() throws NullPointerException when playerListener is null, so the call
                // fails before any future is created.
                serviceManager.playerListener.getClass();
                ListenableFuture future = Futures.immediateFuture(ResultFactory.error(-6));
                // The future is already complete, so addListener runs the Runnable2 at once
                // through the given Callback executor instead of waiting.
                future.addListener(new Runnable2(serviceManager, future, requestBundle, 1), new Callback(serviceManager, 0));
                return future;
            default:
                // Same request notification and null check, here on callback, but the result is a
                // completed future holding ProgressListener(-6) with no listener attached.
                serviceManager.onRequest(requestBundle);
                serviceManager.callback.getClass();
                return Futures.immediateFuture(new ProgressListener(-6));
        }
    }

    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor<? extends Extractor> constructor = null;
        switch (this.kind) {
            case 22:
                // Reflection keeps the FLAC classes optional: when FlacLibrary.isAvailable() does
                // not return TRUE the method returns null, and a missing class surfaces to the
                // caller as ClassNotFoundException.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    // The returned constructor takes one int argument; the MIDI constructor below
                    // takes none.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
                }
                return constructor;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public ExtractorsFactory withFlag(boolean flag) {
        return this;
    }

    @Override
    public DrmPlugin acquire(UUID uuid) {
        DrmPlugin drmPlugin;
        switch (this.kind) {
            case 5: {
                // Falls back to ClearDrmPlugin when the DRM plugin cannot be created
                try {
                    // Both branches do the same thing: open a Widevine plugin with the fixed
                    // Widevine UUID whatever uuid was passed, then force security level L3.
                    WidevineDrm widevineDrmPlugin = WidevineDrm.create(Uuid.WIDEVINE_UUID);
                    drmPlugin = widevineDrmPlugin;
                    widevineDrmPlugin.mediaDrm.setPropertyString("securityLevel", "L3");
                } catch (I_2 e) {
                    // Only I_2 is caught; other exceptions from creation or from setPropertyString
                    // propagate to the caller.
                    drmPlugin = new ClearDrmPlugin();
                }
                return drmPlugin;
            }
            default: {
                try {
                    WidevineDrm widevineDrmPlugin = WidevineDrm.create(Uuid.WIDEVINE_UUID);
                    drmPlugin = widevineDrmPlugin;
                    widevineDrmPlugin.mediaDrm.setPropertyString("securityLevel", "L3");
                } catch (I_2 e) {
                    drmPlugin = new ClearDrmPlugin();
                }
                return drmPlugin;
            }
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Yields an empty array of extractors regardless of the arguments.
        return new Extractor[0];
    }

    /**
     * label and owner are not kept; the instance gets kind 2, which selects the playerListener
     * branch of fetchOnce.
     */
    public SwitchDelegate(String label, SessionOwner owner) {
        this.kind = 2;
    }

    /**
     * mediaState is not kept; kind 4 has no case of its own, so every switch takes its default
     * branch.
     */
    public SwitchDelegate(MediaState mediaState) {
        this.kind = 4;
    }
}
