/*
 * AudioFocusHolder packs many unrelated roles into one class: an event-channel message handler, a
 * subtitle cue index, a content-info record, a key event dispatcher, per-activity window layout
 * tracking, constraint-layout measuring, message templating, audio focus release and DRM helper
 * setup. Each role keeps its objects in the untyped slots first, second and third, and each method
 * casts those slots to the types it needs, so an instance only works with the methods that match
 * the code that filled it; a mismatched slot fails at the cast. getInstance keeps one lazily built
 * shared instance in a static field. Some methods work as pairs: handleKeyEvent and
 * dispatchKeyEvent2 share a set of redispatched events, and onTextChange builds a new holder whose
 * slots match what onCuesParsed and onParseError read.
 */
package app.download2;

import app.playback.RetryPolicy;

import app.playback.LicenseRequester;

import transport.TransportRunner;

import drm.WidevineDrm;
import drm.BaseDrmCallback;
import drm.DrmHelper;
import drm.DrmSource;
import drm.SessionManager;
import drm.DrmEventDispatcher;

import B0.q_2;

import cast.CastCallback;
import cast.ResultHolder;

import castservice.ApiClient;
import castservice.RemoteClient;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.support.v4.media.session.v_2;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralronia.aegis.analytics.internal.AppAnalytics;
import com.ralronia.aegis.cast.internal.CustomExpandedControlsActivity;

import embedding.KeyResponder;
import embedding.ViewDelegate;
import embedding.WindowLayoutListener;

import tasks.ClientCall;

import engine.ReplyCallback;

import io.flutter.embedding.engine.FlutterJNI;

import j3.Preconditions;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import widget.QueryTextListener;

import messaging.CallCodec;
import messaging.EventStreamHandler;
import messaging.MessageHandler;
import messaging.StreamSink;

import text.Subtitle;

import providers.InstanceProvider;

import inputcontent.ContentInfo;

import app.subtitle.SubtitleParseListener;

import app.player3.AudioFocusCallback;

import app.player.options.SegmentAdapter;
import app.player.options.VdoControlOverlay;

import app.player2.MediaItem;
import app.player2.VdoPlaybackController;

import app.media.EventLogger;

import Q2.h_2;
import app.core.ServiceBundle;


import scheduling.WorkScheduler;

import options.IntOption;

import webvtt.CueComparator;
import webvtt.CueInfo;

import v0.Cue;

import compat.AudioCompat;

import concurrency.NamedThreadFactory;

import loader.EngineLoader;

import y0.Util;
import y0.Assertions;

import common.Constants;

import checks.ArgChecker;

import media.Uuid;

import enums.EnumOrdinals;

import errors.ErrorStates;

import overlay.OverlayStep;

import drmplugin.ClearDrmPlugin;


import app.bottomsheet.ResponseCallback;
import app.bottomsheet.StateUpdater;

import security.FlagsHeader;

import measurer.Measurer;

import measure.Measurement;

import constraint.Widget;
import constraint.WidgetHolder;

import windowinfo.WindowLayoutInfo;

import windowlayout.WindowLayoutRegistry;
import windowlayout.WindowListenerEntry;

import windowtracking.WindowTracker;

public final class AudioFocusHolder
        implements
        Subtitle,
        InstanceProvider,
        ContentInfo,
        ClientCall,
        QueryTextListener,
        MessageHandler,
        SubtitleParseListener {
    /**
     * instance is set on the first getInstance call and returned by every later one.
     */
    public static AudioFocusHolder instance,
            cachedInstance;
    // The three fields hold different objects depending on the constructor and role in use.
    public Object first;
    public Object second;
    public Object third;
    public String kind, primary;
    public byte[] data;

    /**
     * Stores the three objects in slot order. onTextChange uses it to build a holder from (text
     * view, segment adapter, overlay), the layout that onCuesParsed reads from first and second
     * and onParseError reads from first and third.
     */
    public AudioFocusHolder(Object o, Object o2, Object o3) {
        this.first = o;
        this.second = o2;
        this.third = o3;
    }

    /**
     * Lazily builds the shared instance. first gets an EngineLoader that starts uninitialized and
     * holds a new FlutterJNI and a cached thread pool, second gets a ClearDrmPlugin, and third
     * gets that same pool, so the loader and the holder share one executor.
     */
    public static AudioFocusHolder getInstance() {
        if (instance == null) {
            ClearDrmPlugin clearDrmPlugin = new ClearDrmPlugin();
            NamedThreadFactory threadFactory = new NamedThreadFactory();
            // The factory's threadCount starts at 0 before the pool is built on it.
            threadFactory.threadCount = 0;
            ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(threadFactory);
            FlutterJNI flutterJNI = new FlutterJNI();
            EngineLoader engineLoader = new EngineLoader();
            engineLoader.initialized = false;
            engineLoader.jni = flutterJNI;
            engineLoader.executor = newCachedThreadPool;
            AudioFocusHolder audioFocusHolder = new AudioFocusHolder();
            audioFocusHolder.first = engineLoader;
            audioFocusHolder.second = clearDrmPlugin;
            audioFocusHolder.third = newCachedThreadPool;
            // instance is published only after all three slots are set.
            instance = audioFocusHolder;
        }
        return instance;
    }

    /**
     * Records one entry in three maps that must stay in step: first maps str to str2, second maps
     * str2 back to str, and third maps str to i. For register("a", "b", 3) the maps gain a→b, b→a
     * and a→3. Registering "a" again with "c" replaces a's entries in first and third, but b→a
     * stays in second beside the new c→a.
     */
    public final void register(String str, String str2, int i) {
        ((HashMap) this.first).put(str, str2);
        ((HashMap) this.second).put(str2, str);
        ((HashMap) this.third).put(str, Integer.valueOf(i));
    }

    /**
     * Sends the string in second through the remote client of the ApiClient, then completes the
     * result sink with null. The check on the ResultHolder in first, which rejects state 1 with
     * "Not active connection", comes before any send.
     */
    @Override
    public final void sendRequest(Object obj, Object obj2) {
        com.google.android.gms.common.internal.a_2 castClient = (ApiClient) obj;
        A3.f_2 resultSink = (A3.f_2) obj2;
        Preconditions.checkState(
                ((ResultHolder) this.first).state != 1, "Not active connection");
        // Without a CastCallback in third nothing is sent, but the sink is still completed.
        if (((CastCallback) this.third) != null) {
            com.google.android.gms.internal.cast.a_2 castService =
                    (RemoteClient) castClient.q();
            String str = (String) this.second;
            Parcel m0 = castService.m0();
            // The string from second is written into the parcel returned by m0, and w1 then
            // receives that parcel with code 12.
            m0.writeString(str);
            castService.w1(m0, 12);
        }
        resultSink.complete(null);
    }

    /**
     * Content-info role: getUri, getDescription and getImageUri read first, second and third as a
     * Uri, a ClipDescription and a Uri.
     */
    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    /**
     * Subtitle role: first holds the CueInfo list, second holds start and end times in pairs, and
     * third holds the event times that findIndex, getEventTime and getCount read. findIndex passes
     * Util.binarySearch's result through only when it is an index inside the array; for a
     * four-entry array a result of 4 becomes -1.
     */
    @Override
    public final int findIndex(long j) {
        long[] jArr = (long[]) this.third;
        int b10 = Util.binarySearch(jArr, j, false);
        if (b10 < jArr.length) {
            return b10;
        }
        return -1;
    }

    @Override
    public final Object getValue() {
        return null;
    }

    /**
     * Serves an event channel. first is the stream handler, second holds the active sink, and
     * third is the channel that supplies the codec and the name used in log tags. "listen"
     * replaces any active sink and opens a new stream, "cancel" closes the active one, and any
     * other method gets a null reply.
     */
    @Override
    public final void onMessage(ByteBuffer byteBuffer, ReplyCallback replySink) {
        v_2 channel = (v_2) this.third;
        // The call is decoded once up front, and the primary field of the decoded result is taken
        // as the method name.
        String method = (String) ((CallCodec) channel.v).decodeCall(byteBuffer).primary;
        boolean equals = method.equals("listen");
        AtomicReference activeSink = (AtomicReference) this.second;
        String name = (String) channel.u;
        CallCodec codec = (CallCodec) channel.v;
        EventStreamHandler streamHandler = (EventStreamHandler) this.first;
        if (equals) {
            StreamSink sink = new StreamSink(this);
            // getAndSet swaps in the new sink atomically. A previous sink means a stream is still
            // open, so the handler's onCancel runs first; a failure there is only logged and not
            // sent back.
            if (activeSink.getAndSet(sink) != null) {
                try {
                    streamHandler.onCancel();
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + name, "Failed to close existing event stream", e);
                }
            }
            try {
                streamHandler.onListen(sink);
                replySink.reply(codec.encodeSuccess(null));
            } catch (RuntimeException e) {
                // Clearing the sink after a failed listen means a later "cancel" gets the "No
                // active stream to cancel" error instead of calling onCancel.
                activeSink.set(null);
                Log.e("EventChannel#" + name, "Failed to open event stream", e);
                replySink.reply(codec.encodeError("error", e.getMessage(), null));
            }
        } else if (method.equals("cancel")) {
            // The sink is cleared before onCancel runs, so it stays cleared even when onCancel
            // throws and the error reply goes out.
            if (activeSink.getAndSet(null) != null) {
                try {
                    streamHandler.onCancel();
                    replySink.reply(codec.encodeSuccess(null));
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + name, "Failed to close event stream", e);
                    replySink.reply(codec.encodeError("error", e.getMessage(), null));
                }
            } else {
                replySink.reply(codec.encodeError("error", "No active stream to cancel", null));
            }
        } else {
            // Unknown method names get a null reply rather than an encoded error.
            replySink.reply(null);
        }
    }

    @Override
    public final long getEventTime(int i) {
        // i must lie in 0 to getCount() - 1; both bounds go through Assertions.d before the array
        // is read.
        Assertions.d(i >= 0);
        long[] jArr = (long[]) this.third;
        Assertions.d(i < jArr.length);
        return jArr[i];
    }

    @Override
    public final Uri getUri() {
        return (Uri) this.first;
    }

    @Override
    public final void onStop() {
    }

    /**
     * Provider role: each call builds a new TransportRunner from a fresh ClearDrmPlugin, an
     * IntOption of 10, and the current values of the three providers in first, second and third,
     * asked in that order.
     */
    @Override
    public final Object get() {
        ClearDrmPlugin clearDrmPlugin = new ClearDrmPlugin();
        IntOption intOption = new IntOption(10);
        return new TransportRunner(
                clearDrmPlugin,
                intOption,
                (WorkScheduler) ((InstanceProvider) this.first).get(),
                (h_2) ((InstanceProvider) this.second).get(),
                (ServiceBundle) ((InstanceProvider) this.third).get());
    }

    /**
     * The status text is hidden once cues arrive.
     */
    @Override
    public final void onCuesParsed(
            ArrayList arrayList) {
        ((AppCompatTextView) this.first)
                .setVisibility(View.GONE);
        ((SegmentAdapter) this.second)
                .updateSegments(arrayList);
    }

    @Override
    public final Uri getImageUri() {
        return (Uri) this.third;
    }

    /**
     * Returns the cues active at time j. Cue i is active when second[2i] <= j < second[2i + 1], so
     * a cue spanning 4000 to 5000 is active at 4999 but not at 5000. Cues with a set line are
     * returned as they are, and the rest are sorted and placed after them with generated lines.
     */
    @Override
    public final List getCues(long j) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // second must hold two entries for each entry in first, or the index 2i + 1 runs past its
        // end.
        for (int i = 0; i < ((List) this.first).size(); i++) {
            int i2 = i * 2;
            if (((long[]) this.second)[i2] <= j && j < ((long[]) this.second)[i2 + 1]) {
                CueInfo cueInfo = (CueInfo) ((List) this.first).get(i);
                Cue caption = cueInfo.cue;
                // A line of -Float.MAX_VALUE is treated as no line, and such cues are held back to
                // be given one below.
                if (caption.line == -Float.MAX_VALUE) {
                    arrayList2.add(cueInfo);
                } else {
                    arrayList.add(caption);
                }
            }
        }
        // CueComparator(1) sets the order in which these cues receive their lines.
        Collections.sort(arrayList2, new CueComparator(1));
        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
            Cue.Builder builder = ((CueInfo) arrayList2.get(i3)).cue.buildUpon();
            // Line numbers count down from -1: the first sorted cue gets -1, the second -2, the
            // third -3, each with lineType 1. The new cue comes from buildUpon, and the cue field
            // of CueInfo is not reassigned here.
            builder.line = (-1) - i3;
            builder.lineType = 1;
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public final int getCount() {
        return ((long[]) this.third).length;
    }

    /**
     * Releases audio focus through the AudioManager held weakly in first; if first is null or its
     * manager has been collected, nothing happens. API 26 and up go through AudioCompat with the
     * AudioFocusRequest in third, and older releases pass the AudioFocusCallback in second to
     * abandonAudioFocus.
     */
    public final void abandonAudioFocus2() {
        Reference reference = (WeakReference) this.first;
        if (reference != null
                && reference.get() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioManager audioManager =
                        (AudioManager) reference.get();
                AudioFocusRequest audioFocusRequest =
                        (AudioFocusRequest) this.third;
                AudioCompat.abandonFocusRequest(audioManager, audioFocusRequest);
            } else {
                ((AudioManager) reference.get())
                        .abandonAudioFocus(
                                (AudioFocusCallback) this.second);
            }
        }
    }

    /**
     * Fills a template. first holds the literal pieces, second a type code for each gap, and third
     * a format string for each gap. Code 1 inserts str as it is, 2 formats j, 3 formats i and 4
     * formats j2; any other code inserts nothing. With first ["seg-", ".m4s"], second [4], third
     * ["%05d"] and j2 = 7, the result is "seg-00007.m4s".
     */
    public final String formatMessage(
            String str,
            long j,
            int i,
            long j2) {
        StringBuilder sb = new StringBuilder();
        for (int i2 = 0; i2 < ((ArrayList) this.second).size(); i2++) {
            sb.append(
                    (String) ((ArrayList) this.first)
                            .get(i2));
            if (((Integer) ((ArrayList) this.second).get(i2)).intValue() == 1) {
                sb.append(str);
            } else if (((Integer) ((ArrayList) this.second).get(i2)).intValue() == 2) {
                // Locale.US keeps the formatted numbers in ASCII digits whatever the device locale
                // is.
                sb.append(
                        String.format(
                                Locale.US,
                                (String) ((ArrayList) this.third).get(i2),
                                Long.valueOf(j)));
            } else if (((Integer) ((ArrayList) this.second).get(i2)).intValue() == 3) {
                sb.append(
                        String.format(
                                Locale.US,
                                (String) ((ArrayList) this.third).get(i2),
                                Integer.valueOf(i)));
            } else if (((Integer) ((ArrayList) this.second).get(i2)).intValue() == 4) {
                sb.append(
                        String.format(
                                Locale.US,
                                (String) ((ArrayList) this.third).get(i2),
                                Long.valueOf(j2)));
            }
        }
        // The trailing piece is first[second.size()], so first needs one more entry than second;
        // it is appended even when second is empty, so first must not be empty.
        sb.append(
                (String) ((ArrayList) this.first)
                        .get(((ArrayList) this.second).size()));
        return sb.toString();
    }

    /**
     * Adds the activity with no layout info yet, under the lock shared with updateActivity. The
     * WeakHashMap lets the entry go once the activity is no longer strongly held elsewhere.
     * Because the stored value is null, the first updateActivity call for this activity compares
     * against null and so goes on to store and deliver its info.
     */
    public final void addActivity(Activity activity) {
        ReentrantLock reentrantLock = (ReentrantLock) this.second;
        reentrantLock.lock();
        try {
            ((WeakHashMap) this.third).put(activity, null);
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Forwards action and i to the FlutterJNI in second.
     */
    public final void dispatchSemanticsAction2(int i, io.flutter.view.d_2 action) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(i, action);
    }

    /**
     * Search box listener. With nonempty text, the overlay in first moves to its SEARCH step, and
     * if the overlay has a player, loadOtp gets the text and a new holder built from the text
     * view, adapter and overlay. Empty text clears the segment list, tells the adapter's observers
     * and hides the status text.
     */
    @Override
    public final void onTextChange(
            String str) {
        ArgChecker.checkNotNull(str, "newText");
        int length = str.length();
        SegmentAdapter segmentAdapter =
                (SegmentAdapter) this.second;
        AppCompatTextView appCompatTextView =
                (AppCompatTextView) this.third;
        if (length > 0) {
            VdoControlOverlay
                    vdoControlOverlay =
                    (VdoControlOverlay)
                            this.first;
            vdoControlOverlay.advanceStep(
                    OverlayStep.SEARCH);
            VdoPlaybackController
                    vdoPlaybackController =
                    vdoControlOverlay.player;
            // Without a player the step still advances, but nothing is loaded.
            if (vdoPlaybackController != null) {
                vdoPlaybackController.loadOtp(
                        str,
                        new AudioFocusHolder(
                                appCompatTextView, segmentAdapter, vdoControlOverlay));
            }
        } else {
            // notifyChanged follows the clear so that observers learn the list is now empty.
            segmentAdapter.segments.clear();
            segmentAdapter.observers.notifyChanged();
            appCompatTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as dispatchSemanticsAction2, but serializable is passed along as arguments.
     */
    public final void dispatchSemanticsActionWithArgs(
            int i, io.flutter.view.d_2 action, Serializable serializable) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(
                i, action, serializable);
    }

    /**
     * Entry point for key events. It returns false only for an event that dispatchKeyEvent2 marked
     * in second as redispatched. Otherwise the event is reported handled: if there are responders,
     * each one gets it, and if there are none, it goes straight to dispatchKeyEvent2.
     */
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // remove both tests for the mark and clears it, so a marked event is passed over only
        // once.
        if (((HashSet) this.second).remove(keyEvent)) {
            return false;
        }
        KeyResponder[] responders = (KeyResponder[]) this.first;
        if (responders.length > 0) {
            // All responders' callbacks wrap the same StateUpdater built for this event.
            StateUpdater
                    stateUpdater = new StateUpdater(
                    this, keyEvent);
            for (KeyResponder responder : responders) {
                responder.handleEvent(keyEvent, new ResponseCallback(stateUpdater));
            }
        } else {
            dispatchKeyEvent2(keyEvent);
        }
        return true;
    }

    /**
     * The text is made visible. An i of 0 maps to -1 and ends in empty text. Error types 1 to
     * 4 each pick their own string resource, and any other type clears the text.
     */
    @Override
    public final void onParseError(int i) {
        AppCompatTextView appCompatTextView =
                (AppCompatTextView) this.first;
        appCompatTextView.setVisibility(
                View.VISIBLE);
        int errorType;
        if (i == 0) {
            errorType = -1;
        } else {
            // For nonzero i, EnumOrdinals.ordinal(i) indexes ErrorStates.ordinalMap, and the
            // mapped value, not i itself, picks the string below.
            errorType = ErrorStates.ordinalMap[EnumOrdinals.ordinal(i)];
        }
        // The overlay in third supplies the Context for the string lookups.
        Context context = ((VdoControlOverlay) this.third).getContext();
        if (errorType == 1) {
            appCompatTextView.setText(
                    context.getString(
                            2131951973));
        } else if (errorType == 2) {
            appCompatTextView.setText(
                    context.getString(
                            2131952017));
        } else if (errorType == 3) {
            appCompatTextView.setText(
                    context.getString(
                            2131951991));
        } else if (errorType == 4) {
            appCompatTextView.setText(
                    context.getString(
                            2131951994));
        } else {
            appCompatTextView.setText("");
        }
    }

    /**
     * Only checks that the query is not null; onTextChange already requests results on each change
     * of the text.
     */
    @Override
    public final void onQuerySubmit(
            String str) {
        ArgChecker.checkNotNull(str, "query");
    }

    /**
     * Runs one measure pass for widget through measurer, using the reusable Measurement in second.
     * Every input field of the Measurement is written before the call, and afterwards the measured
     * size, baseline flag and baseline distance are copied back to the widget. Returns whether the
     * measurer asked for another solver pass.
     */
    public final boolean measure(
            int i, Measurer measurer, Widget widget) {
        boolean z;
        boolean z2;
        Measurement measurement =
                (Measurement)
                        this.second;
        int[] iArr = widget.dimensionBehaviors;
        int i2 = iArr[0];
        measurement.horizontalBehavior = i2;
        int i3 = iArr[1];
        measurement.verticalBehavior = i3;
        measurement.horizontalDimension = widget.getWidth();
        measurement.verticalDimension = widget.getHeight();
        // Cleared before measuring, so the returned flag reflects only what this call's measurer
        // set.
        measurement.measuredNeedsSolverPass = false;
        measurement.measureStrategy = i;
        if (i2 == 3) {
            z = true;
        } else {
            z = false;
        }
        if (i3 == 3) {
            z2 = true;
        } else {
            z2 = false;
        }
        // An axis with behaviour 3 counts only when dimensionRatio is above 0, and it switches to
        // behaviour 1 only when its resolvedMatchDefaults entry is 4. With horizontal behaviour 3,
        // ratio 1.5 and match default 4, measurer sees horizontal behaviour 1; with ratio 0 it
        // stays 3.
        if (z) {
            if (widget.dimensionRatio > 0.0f) {
                z = true;
            } else {
                z = false;
            }
        }
        if (z2) {
            if (widget.dimensionRatio > 0.0f) {
                z2 = true;
            } else {
                z2 = false;
            }
        }
        int[] iArr2 = widget.resolvedMatchDefaults;
        if (z && iArr2[0] == 4) {
            measurement.horizontalBehavior = 1;
        }
        if (z2 && iArr2[1] == 4) {
            measurement.verticalBehavior = 1;
        }
        measurer.measure(widget, measurement);
        widget.setWidth(measurement.measuredWidth);
        widget.setHeight(measurement.measuredHeight);
        widget.hasBaseline = measurement.measuredHasBaseline;
        widget.setBaselineDistance(measurement.measuredBaseline);
        // measureStrategy goes back to 0 after the pass; the returned flag is read after that
        // reset and is not affected by it.
        measurement.measureStrategy = 0;
        return measurement.measuredNeedsSolverPass;
    }

    /**
     * Hands a key event to the text input object of the delegate in third, and redispatches the
     * event to the root view when nothing there handles it. With no delegate the event is dropped.
     */
    public final void dispatchKeyEvent2(KeyEvent keyEvent) {
        ViewDelegate viewDelegate =
                (ViewDelegate) this.third;
        if (viewDelegate != null) {
            io.flutter.plugin.editing.i_2 textInputPlugin =
                    ((WindowLayoutListener) viewDelegate).textInput;
            boolean z = false;
            InputConnection inputConnection;
            // b must report accepting text and j must hold a connection; otherwise z stays false
            // and the event is redispatched.
            if (textInputPlugin.b.isAcceptingText() && (inputConnection = textInputPlugin.j) != null) {
                // A connection of any other class gets the raw event through sendKeyEvent; the b_2
                // adaptor is handled key by key below.
                if (!(inputConnection instanceof io.flutter.plugin.editing.b_2)) {
                    z = inputConnection.sendKeyEvent(keyEvent);
                } else {
                    io.flutter.plugin.editing.b_2 adaptor =
                            (io.flutter.plugin.editing.b_2) inputConnection;
                    // Only key-down is handled here. Key-up events stay unhandled and
                    // are redispatched.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // The arrow keys pass the shift state along.
                        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                            z = adaptor.d(true, keyEvent.isShiftPressed());
                        } else {
                            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                                z = adaptor.d(false, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                                z = adaptor.e(true, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                                z = adaptor.e(false, keyEvent.isShiftPressed());
                            } else if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || keyEvent.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)
                                    && (adaptor.e.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
                                // Enter on a field without TYPE_TEXT_FLAG_MULTI_LINE runs the
                                // editor action taken from imeOptions masked with IME_MASK_ACTION;
                                // on a multi-line field, Enter falls through to the character
                                // branch.
                                adaptor.performEditorAction(adaptor.e.imeOptions & EditorInfo.IME_MASK_ACTION);
                                z = true;
                            } else {
                                // A key with a character replaces the selection: in "hello" with
                                // selection 1 to 3, typing 'a' deletes "el", inserts at 1 to give
                                // "halo", and puts the cursor at 2. A reversed selection is
                                // handled through min and max, and a key with unicodeChar 0 or a
                                // negative selection bound is left unhandled.
                                SpannableStringBuilder editable = adaptor.d;
                                int selectionStart = Selection.getSelectionStart(editable);
                                int selectionEnd =
                                        Selection.getSelectionEnd(editable);
                                int unicodeChar = keyEvent.getUnicodeChar();
                                if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                    int min = Math.min(selectionStart, selectionEnd);
                                    int max = Math.max(selectionStart, selectionEnd);
                                    // The batch edit groups the delete, insert and cursor move
                                    // into one update for the input method.
                                    adaptor.beginBatchEdit();
                                    if (min != max) {
                                        editable.delete(min, max);
                                    }
                                    editable.insert(min, String.valueOf((char) unicodeChar));
                                    int i = min + 1;
                                    adaptor.setSelection(i, i);
                                    adaptor.endBatchEdit();
                                    z = true;
                                }
                            }
                        }
                    }
                }
            }
            if (!z) {
                // Unhandled events are redispatched to the root view; handleKeyEvent skips them via this set.
                HashSet hashSet = (HashSet) this.second;
                hashSet.add(keyEvent);
                ((WindowLayoutListener) viewDelegate).getRootView().dispatchKeyEvent(keyEvent);
                // If the mark is still there, the redispatch never passed through handleKeyEvent,
                // so the mark is cleared here and a warning logged; without this the set would
                // keep the event.
                if (hashSet.remove(keyEvent)) {
                    Log.w("KeyboardManager",
                            "A redispatched key event was consumed before reaching KeyboardManager");
                }
            }
        }
    }

    /**
     * Stores the latest layout for activity and tells that activity's listeners, skipping both
     * when the new info equals the stored one. The map is read and written under the lock, and the
     * listeners run after the lock is released. Each matching entry gets lastInfo set before its
     * callback receives the same info.
     */
    public final void updateActivity(
            Activity activity, WindowLayoutInfo windowLayoutInfo) {
        ArgChecker.checkNotNull(activity, "activity");
        ReentrantLock reentrantLock = (ReentrantLock) this.second;
        reentrantLock.lock();
        WeakHashMap weakHashMap = (WeakHashMap) this.third;
        try {
            if (windowLayoutInfo.equals(
                    weakHashMap.get(activity))) {
                // The early return still unlocks through the finally block.
                return;
            }
            weakHashMap.put(activity, windowLayoutInfo);
        } finally {
            reentrantLock.unlock();
        }
        WindowLayoutRegistry registry = (WindowLayoutRegistry)
                ((WindowTracker)
                        this.first)
                        .registry;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // the loop do not disturb it.
        for (WindowListenerEntry entry : (CopyOnWriteArrayList<WindowListenerEntry>)
                registry.listeners) {
            // Only entries registered for this same activity are notified.
            if (entry.activity.equals(activity)) {
                entry.lastInfo = windowLayoutInfo;
                entry.callback.accept(windowLayoutInfo);
            }
        }
    }

    /**
     * Lays out a widget holder at width i2 and height i3 through the container in third, for pass
     * i. The holder's minimums are zeroed while the size is set, then restored with negatives
     * clamped to 0: a saved minWidth of -5 comes back as 0, and one of 40 comes back as 40.
     */
    public final void layoutWidget(
            WidgetHolder holder, int i, int i2, int i3) {
        int i4 = holder.minWidth;
        int i5 = holder.minHeight;
        holder.minWidth = 0;
        holder.minHeight = 0;
        holder.setWidth(i2);
        holder.setHeight(i3);
        if (i4 < 0) {
            holder.minWidth = 0;
        } else {
            holder.minWidth = i4;
        }
        if (i5 < 0) {
            holder.minHeight = 0;
        } else {
            holder.minHeight = i5;
        }
        WidgetHolder container =
                (WidgetHolder) this.third;
        // The pass number goes on the container in third, which is the one laid out, not on
        // holder.
        container.pass = i;
        container.layout();
    }

    /**
     * Refills the list in first with each child of widgetHolder whose horizontal or vertical
     * behaviour is 3. It then marks the holder's dependency graph for rebuild, even when the list
     * ends up empty.
     */
    public final void collectBarrierWidgets(WidgetHolder widgetHolder) {
        ((ArrayList) this.first).clear();
        int size = widgetHolder.children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) widgetHolder.children.get(i);
            int[] iArr = widget.dimensionBehaviors;
            if (iArr[0] == 3 || iArr[1] == 3) {
                ((ArrayList) this.first).add(widget);
            }
        }
        widgetHolder.dependencyGraph.needsRebuild = true;
    }

    /**
     * Builds a DRM helper into first. str is the license URL; when JSON is given in str2, the URL
     * is cut before "/wv", and the JSON gives a token plus either a videoId or a playbackInfo for
     * a MediaItem. Bad input and JSON errors throw, while failures during the DRM setup that
     * follows are logged and leave first unset.
     */
    public AudioFocusHolder(Context context,
            q_2 requestFactory,
            String str,
            ArrayList arrayList,
            String str2,
            EventLogger eventLogger,
            boolean z)
            throws JSONException {
        String str3;
        MediaItem mediaItem = null;
        boolean z2 = str2 != null;
        // With JSON present, str must contain "/wv": "a/b/wv/c" becomes "a/b". A missing marker
        // throws IllegalArgumentException, which the catch rethrows as a new
        // IllegalArgumentException with the same message.
        if (z2) {
            try {
                int indexOf = str.indexOf("/wv");
                if (indexOf < 0) {
                    throw new IllegalArgumentException();
                }
                str3 = str.substring(0, indexOf);
            } catch (Exception e) {
                throw new IllegalArgumentException(e.getMessage());
            }
        } else {
            str3 = str;
        }
        if (z2) {
            // A malformed str2 or a missing key throws JSONException out of the constructor.
            JSONObject jSONObject = new JSONObject(str2);
            // A JWT token selects the videoId path, whose value goes through
            // Constants.createPlaybackInfo; any exception there is reported as "videoId is not in
            // required format". Otherwise playbackInfo is read from the JSON as it stands.
            if (Constants.isJwt(jSONObject.getString("token"))) {
                String string = jSONObject.getString("token");
                String string2 = jSONObject.getString("videoId");
                try {
                    if (!Constants.isJwt(string)) {
                        throw new IllegalArgumentException("token is not in required format");
                    }
                    string2 = Constants.createPlaybackInfo(string2);
                } catch (Exception ignored) {
                    throw new IllegalArgumentException("videoId is not in required format");
                }
                // This MediaItem differs from the one in the other branch in its eighth argument:
                // Integer.MIN_VALUE instead of 0.
                mediaItem = new MediaItem(string, string2, null, false, null, 0L, 2147483647L, Integer.MIN_VALUE,
                        true, -1, true, false, false, Integer.MAX_VALUE, new String[0], false, true, false, null,
                        new HashMap(), null, false, null, null, null);
            } else {
                mediaItem = new MediaItem(jSONObject.getString("token"),
                        jSONObject.getString("playbackInfo"),
                        null, false, null, 0L, 2147483647L, 0, true, -1, true, false, false, Integer.MAX_VALUE,
                        new String[0], false, true, false, null, new HashMap(), null, false, null, null, null);
            }
        }
        char[] chars = Constants.CHARS;
        final String str4;
        // The package name comes from the application context, or stays null when there is no
        // context.
        if (context == null) {
            str4 = null;
        } else {
            str4 = context.getApplicationContext().getPackageName();
        }
        boolean z3 = AppAnalytics.nativeLoaded;
        // Security flags are computed only when AppAnalytics reports its native part loaded;
        // otherwise the FlagsHeader gets null.
        String computeSecurityFlags = z3 ? AppAnalytics.computeSecurityFlags(context) : null;
        HashMap hashMap;
        try {
            Object shared = DrmHelper.SHARED;
            hashMap = new HashMap();
            UUID baseUuid = Uuid.UUID_NIL;
        } catch (Exception e2) {
            Log.e(AudioFocusHolder.class.getName(), Log.getStackTraceString(e2));
            // If this step throws, the constructor returns early with first unset.
            return;
        }
        DrmSource defaultSource = WidevineDrm.DEFAULT_PROVIDER;
        try {
            int[] trackTypes = new int[0];
            UUID schemeUuid = Uuid.WIDEVINE_UUID;
            // z selects ActionHandler(0) as the DRM source instead of
            // WidevineDrm.DEFAULT_PROVIDER.
            DrmSource drmSource = z ? new ActionHandler(0) : defaultSource;
            RetryPolicy retryPolicy = new RetryPolicy();
            hashMap.clear();
            Resources resources = context.getResources();
            // Without JSON there is no MediaItem, so both IDs passed to the LicenseRequester are
            // null.
            String mediaIdCopy = mediaItem != null ? mediaItem.mediaIdCopy : null;
            String accountId = mediaItem != null ? mediaItem.playbackInfo : null;
            BaseDrmCallback licenseEndpoint = new BaseDrmCallback(str3, false, requestFactory);
            DispatchAdapter dispatchAdapter = new DispatchAdapter(this, 0);
            FlagsHeader flagsHeader = new FlagsHeader(computeSecurityFlags);
            LicenseRequester licenseRequester = new LicenseRequester(resources,
                    str4,
                    z2,
                    mediaIdCopy,
                    accountId,
                    eventLogger,
                    str3,
                    arrayList,
                    licenseEndpoint,
                    dispatchAdapter,
                    flagsHeader);
            SessionManager sessionManager = new SessionManager(schemeUuid,
                    drmSource,
                    licenseRequester,
                    hashMap, false,
                    trackTypes,
                    true,
                    retryPolicy);
            // first is set only when every step above succeeds.
            this.first = new DrmHelper(sessionManager, new DrmEventDispatcher());
        } catch (Exception e2) {
            Log.e(AudioFocusHolder.class.getName(), Log.getStackTraceString(e2));
        }
    }

    /**
     * Slot layout for this constructor: first is the runnable, second a new CopyOnWriteArrayList,
     * and third a new HashMap.
     */
    public AudioFocusHolder(Runnable runnable) {
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
        this.first = runnable;
    }

    /**
     * Slot layout read by addActivity and updateActivity: first is the tracker whose registry
     * lists the listeners, second the lock, and third the weak map from activity to info.
     */
    public AudioFocusHolder(WindowTracker windowTracker) {
        this.first = windowTracker;
        this.second = new ReentrantLock();
        this.third = new WeakHashMap();
    }

    /**
     * Leaves all slots null; getInstance fills them after construction.
     */
    public AudioFocusHolder() {
    }
}
