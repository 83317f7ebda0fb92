/*
 * Gathers unrelated helpers that share two untyped slots, primary and secondary, and each method
 * casts them to what it needs. The static methods turn platform-channel JSON into values for
 * orientation, overlays, UI mode and bar style. The instance methods handle transport-stream table
 * entries, method-channel dispatch, codec creation, a position map kept in step with list inserts
 * and removals, a tag query, session layout updates and chunk track lookup. The constructor used
 * decides what the slots hold, so an instance only works with the methods that expect those types;
 * any other use fails with a ClassCastException.
 */
package app.media;

import transport.TrackOutputProvider;
import transport.TsStreamState;
import transport.TrackIdSource;
import transport.SectionParser;

import app.media.control.PlaybackInfo;
import K1.SessionResultCode;
import app.media.control.SessionCallerInfo;
import app.media.control.TaskRunnable;
import K1.PlaybackManager;
import K1.ServiceManager;
import app.media.control.ResultFactory;
import app.media.control.ClientCallback;
import K1.RequestBundle;
import K1.LayoutHolder;
import app.media.control.RequestInfo;
import K1.MediaLayout;

import app.fetch.SectionCallback;
import app.fetch.StringHelpers;

import codec.AsyncMediaCodecAdapter;

import app.player4.JsonParser;
import player.TextInputCallback;

import app.recyclerview.layout.SampleHolder;

import telemetry.FutureUtils;

import integrity.helper.TrackInfo;

import chunk.ChunkTrack;

import events.CallbackRunnable;

import extractor.BitReader;
import extractor.ExtractorInputBuffer;
import extractor.TrackOutputBase;
import extractor.EmptyTrackOutput;

import embedding.ParserUtils;
import helpers.ProcessConfig;

import com.google.common.collect.ImmutableList;
import platform.PlatformCallback;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import media.MimeTypes;
import v0.VideoSize;
import v0.Format;

import utils.TimestampSource;
import y0.Util;
import y0.ParsableByteArray;
import y0.Assertions;

import codec.CodecFactory;
import codec.CodecRequest;
import app.codec.BufferEnqueuer;
import codec.AsyncCodecAdapter;
import codec.CodecThreads;

import inject.ValueSource;

import encoding.EncoderPair;
import encoding.EncoderOptions;
import encoding.EncoderSettings;


import platform.SystemUiOverlay;
import platform.SystemUiStyle;
import platform.ResultCallbackAdapter;

import messaging.MessageHandler;
import messaging.CallCodec;
import channel.MethodCallHandler;
import messaging.StandardCodec;

import engine.ReplyCallback;
import channel.BinaryMessenger;

import enums.EnumOrdinals;

import database.SqlQuery;

import E0.PlaybackException;
import decoder.ControllerInfo;

import store.Store;

import output.EventSink;

import android.database.Cursor;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.animation.Animation;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method here reads primary and secondary as different types, so the roles of the
 * fields are fixed only by how the instance was built.
 */
public final class ApiRequest implements TrackOutputProvider, CodecFactory, ValueSource, A3.b_2, MessageHandler {
    public static ProcessConfig config;
    /**
     * Holds whatever the chosen constructor passed in, such as a handler, an int array, a channel
     * or a database; secondary plays the partner role for the same method.
     */
    public Object primary;
    public Object secondary;
    public Object customCommands, playbackTracker;

    public ApiRequest(Object primary, Object secondary) {
        super();
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Walks every name in the array and, for each, scans the four modes from
     * EnumOrdinals.values(4), turning a matching name into one bit chosen by its ordinal: 0 gives
     * 1, 1 gives 4, 2 gives 2 and 3 gives 8. The bits are ORed, so repeated names add nothing new.
     * The first match's bit is also kept apart to break ties later. An empty array returns -1, and
     * an unknown name ends in NoSuchFieldException, rethrown unchecked.
     */
    public static int parseDeviceOrientations(ApiRequest request, JSONArray array) {
        try {
            // Forces a NullPointerException when request is null; the value is otherwise unused.
            request.getClass();
            int result = 0;
            int index = 0;
            int orientations = 0;
            int firstOrientation = 0;
            // The label lets a match jump straight to the next array element; leaving the inner
            // loop without a jump means the name matched no mode.
            outer:
            while(index < array.length()) {
                String name = array.getString(index);
                for(int mode : EnumOrdinals.values(4)) {
                    String modeName;
                    if(mode != 1) {
                        if(mode != 2) {
                            if(mode != 3) {
                                if(mode != 4) {
                                    // Throwing null raises a NullPointerException, so any mode
                                    // outside 1 to 4 stops the parse here.
                                    throw null;
                                }
                                modeName = "DeviceOrientation.landscapeRight";
                            }
                            else {
                                modeName = "DeviceOrientation.landscapeLeft";
                            }
                        }
                        else {
                            modeName = "DeviceOrientation.portraitDown";
                        }
                    }
                    else {
                        modeName = "DeviceOrientation.portraitUp";
                    }

                    if(modeName.equals(name)) {
                        int ordinal = EnumOrdinals.ordinal(mode);
                        if(ordinal != 0) {
                            if(ordinal != 1) {
                                if(ordinal != 2) {
                                    if(ordinal == 3) {
                                        orientations |= 8;
                                    }
                                }
                                else {
                                    orientations |= 2;
                                }
                            }
                            else {
                                orientations |= 4;
                            }
                        }
                        else {
                            orientations |= 1;
                        }

                        // Only the first matched name sets this, and because orientations was
                        // still 0 then, it holds exactly that name's single bit.
                        if(firstOrientation == 0) {
                            firstOrientation = orientations;
                        }

                        ++index;
                        continue outer;
                    }
                }

                throw new NoSuchFieldException(StringHelpers.concat("No such DeviceOrientation: ", name));
            }

            // Maps the combined orientation flags to a screen orientation value.
            if(orientations != 0) {
                // Single flags and fixed pairs map straight to values; for example flags 5 (bits 1
                // and 4) return 12, 10 returns 11 and 15 returns 13, while flags 4 fall through to
                // 9.
                switch(orientations) {
                    case 2:
                        return result;
                    case 3:
                    case 6:
                    case 7:
                    case 9:
                    case 12:
                    case 13:
                    case 14:
                        // Mixed sets are settled by the first name: a first bit of 2 returns 0, of
                        // 4 breaks to 9, of 8 returns 8, and of 1 returns 1. For example, ordinals
                        // 2 then 0 give flags 3 with first bit 2, so the result is 0.
                        if(firstOrientation != 2) {
                            if(firstOrientation != 4) {
                                if(firstOrientation != 8) {
                                    return 1;
                                }
                                return 8;
                            }
                            break;
                        }
                        return result;
                    case 4:
                        break;
                    case 5:
                        return 12;
                    case 8:
                        return 8;
                    case 10:
                        return 11;
                    case 11:
                        return 2;
                    case 15:
                        return 13;
                    default:
                        return 1;
                }

                // Reached only through a break, meaning flags 4 alone or a mixed set whose first
                // bit was 4.
                result = 9;
            }
            else {
                // No names means no flags, signalled to the caller as -1.
                result = -1;
            }

            return result;
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Matches each name against the encodedName of every SystemUiOverlay. Ordinal 0 adds
     * TOP_OVERLAYS, ordinal 1 adds BOTTOM_OVERLAYS, and a match on any other ordinal is accepted
     * but adds nothing. Repeated names add repeated entries, an empty array gives an empty list,
     * and an unknown name throws the declared NoSuchFieldException.
     */
    public static ArrayList parseSystemUiOverlays(ApiRequest request, JSONArray array) throws NoSuchFieldException, JSONException {
        request.getClass();
        ArrayList overlays = new ArrayList();
        int index = 0;
        outer:
        while(index < array.length()) {
            String name = array.getString(index);
            for(SystemUiOverlay overlay : SystemUiOverlay.values()) {
                if(overlay.encodedName.equals(name)) {
                    int ordinal = overlay.ordinal();
                    if(ordinal != 0) {
                        if(ordinal == 1) {
                            overlays.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                        }
                    }
                    else {
                        overlays.add(SystemUiOverlay.TOP_OVERLAYS);
                    }

                    ++index;
                    continue outer;
                }
            }

            throw new NoSuchFieldException(StringHelpers.concat("No such SystemUiOverlay: ", name));
        }

        return overlays;
    }

    /**
     * Returns on the first mode whose name equals the argument: ordinal 0 gives 1, 1 gives 2, 2
     * gives 3, and any other ordinal keeps the starting value 4. A name that matches no mode
     * throws NoSuchFieldException, rethrown unchecked.
     */
    public static int parseSystemUiMode(ApiRequest request, String name) {
        try {
            request.getClass();
            int result = 4;
            for(int mode : EnumOrdinals.values(4)) {
                String modeName;
                if(mode != 1) {
                    if(mode != 2) {
                        if(mode != 3) {
                            if(mode != 4) {
                                throw null;
                            }
                            modeName = "SystemUiMode.edgeToEdge";
                        }
                        else {
                            modeName = "SystemUiMode.immersiveSticky";
                        }
                    }
                    else {
                        modeName = "SystemUiMode.immersive";
                    }
                }
                else {
                    modeName = "SystemUiMode.leanBack";
                }

                if(modeName.equals(name)) {
                    int ordinal = EnumOrdinals.ordinal(mode);
                    if(ordinal != 0) {
                        if(ordinal != 1) {
                            if(ordinal == 2) {
                                result = 3;
                            }
                        }
                        else {
                            result = 2;
                        }
                    }
                    else {
                        result = 1;
                    }

                    return result;
                }
            }

            throw new NoSuchFieldException(StringHelpers.concat("No such SystemUiMode: ", name));
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each key that is absent or JSON null becomes null in the style, except the two icon
     * brightness values, which fall back to 0. Keys that are present but of the wrong type make
     * getInt, getBoolean or getString throw JSONException.
     */
    public static SystemUiStyle parseSystemUiStyle(ApiRequest request, JSONObject object) throws JSONException {
        request.getClass();
        Integer statusBarColor = object.isNull("statusBarColor") ? null : Integer.valueOf(object.getInt("statusBarColor"));
        int statusBarIconBrightness = object.isNull("statusBarIconBrightness") ? 0 : ParserUtils.parseBrightness(object.getString("statusBarIconBrightness"));
        Boolean statusBarContrastEnforced = object.isNull("systemStatusBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced"));
        Integer navigationBarColor = object.isNull("systemNavigationBarColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarColor"));
        int navigationBarIconBrightness = object.isNull("systemNavigationBarIconBrightness") ? 0 : ParserUtils.parseBrightness(object.getString("systemNavigationBarIconBrightness"));
        Integer navigationBarDividerColor = object.isNull("systemNavigationBarDividerColor") ? null : Integer.valueOf(object.getInt("systemNavigationBarDividerColor"));
        Boolean navigationBarContrastEnforced = object.isNull("systemNavigationBarContrastEnforced") ? null : Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced"));
        SystemUiStyle style = new SystemUiStyle();
        style.statusBarColor = statusBarColor;
        style.statusBarIconBrightness = statusBarIconBrightness;
        style.systemStatusBarContrastEnforced = statusBarContrastEnforced;
        style.systemNavigationBarColor = navigationBarColor;
        style.systemNavigationBarIconBrightness = navigationBarIconBrightness;
        style.systemNavigationBarDividerColor = navigationBarDividerColor;
        style.systemNavigationBarContrastEnforced = navigationBarContrastEnforced;
        return style;
    }

    /**
     * Puts the text under "text" and hands each base and extent pair to ParserUtils.putRange
     * together with its two key names.
     */
    public static HashMap buildTextEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap state = new HashMap();
        state.put("text", text);
        ParserUtils.putRange(selectionBase, state, "selectionBase", selectionExtent, "selectionExtent");
        ParserUtils.putRange(composingBase, state, "composingBase", composingExtent, "composingExtent");
        return state;
    }

    @Override
    public void initialize(TimestampSource timestampSource, ExtractorInputBuffer output, TrackIdSource idSource) {
        // Nothing to set up for this reader.
    }

    @Override
    public void consume(ParsableByteArray data) {
        // A first byte other than zero means the section is ignored and nothing is registered.
        if(data.readUnsignedByte() != 0) {
            return;
        }

        // The top bit of the second byte must be set as well, or the section is dropped.
        if((data.readUnsignedByte() & 0x80) == 0) {
            return;
        }

        data.skipBytes(6);
        // Each remaining entry is four bytes, and the division rounds down, so 22 bytes left give
        // 5 entries and the last 2 bytes are never read.
        int programCount = data.bytesLeft() / 4;
        int index = 0;
        TsStreamState state;
        while(true) {
            // Read on every pass, so the final value of state is ready for the mode check after
            // the loop.
            state = (TsStreamState)secondary;
            if(index >= programCount) {
                break;
            }

            // primary must be a BitReader whose buffer holds at least four bytes; each entry is
            // copied into it and read from bit 0.
            BitReader bits = (BitReader)primary;
            data.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            // An entry is a 16-bit number, 3 skipped bits and then a 13-bit id.
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            // Entries numbered 0 are passed over, and only their 13 id bits are skipped.
            if(programNumber == 0) {
                bits.skipBits(13);
            }
            else {
                int pid = bits.readBits(13);
                // An id that already has a reader keeps it, and remainingTables is raised only
                // when a new SectionParser is added.
                if(state.readers.get(pid) == null) {
                    state.readers.put(pid, new SectionParser(new SectionCallback(state, pid)));
                    state.remainingTables++;
                }
            }

            ++index;
        }

        // Unless mode is 2, the reader under key 0 is dropped from state.readers once the entries
        // have been registered.
        if(state.mode != 2) {
            state.readers.remove(0);
        }
    }

    /**
     * Decodes the message with the channel's codec and passes it to the handler in primary; the
     * reply travels inside the ResultCallbackAdapter, so the handler answers through it.
     */
    @Override
    public void onMessage(ByteBuffer message, ReplyCallback reply) {
        EventLogger channel = (EventLogger)secondary;
        MultiHolder call = ((CallCodec)channel.codec).decodeCall(message);
        try {
            ((MethodCallHandler)primary).onMethodCall(call, new ResultCallbackAdapter(this, reply, 1));
        }
        catch(RuntimeException e) {
            // A RuntimeException from the handler is logged with the channel name and answered
            // with an encoded error carrying its message and stack trace, so the caller still gets
            // a reply. Checked exceptions are not caught here.
            Log.e("MethodChannel#" + ((String)channel.name), "Failed to handle method call", e);
            String errorMessage = e.getMessage();
            String stackTrace = Log.getStackTraceString(e);
            reply.reply(((CallCodec)channel.codec).encodeError(errorMessage, stackTrace));
        }
    }

    @Override
    public Object provide() {
        // Calls primary before secondary; both must be ValueSources, and their results must cast
        // to the option and settings types, or a ClassCastException follows.
        Object options = ((ValueSource)primary).provide();
        Object settings = ((ValueSource)secondary).provide();
        return new EncoderPair((EncoderOptions)options, (EncoderSettings)settings);
    }

    public void clear() {
        // The existing array is kept and reset to -1 in every slot rather than replaced; a null
        // array is left null.
        int[] data = (int[])primary;
        if(data != null) {
            Arrays.fill(data, -1);
        }

        secondary = null;
    }

    @Override
    public AsyncMediaCodecAdapter createCodec(CodecRequest request) throws IOException {
        // The Trace section is named after the codec, so each creation shows up under its own
        // label.
        String codecName = request.codecInfo.name;
        AsyncMediaCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            Format format = request.format;
            int sdkLevel = Util.a;
            BufferEnqueuer delegate;
            int flags;
            // SDK levels below 34, or 34 with a non-video format, use the AsyncCodecAdapter on the
            // thread from secondary with flags 0. Other cases use the JsonParser delegate with
            // flags 4. For example, level 34 with audio takes the first branch, level 34 with
            // video the second, and level 35 always takes the second.
            if(sdkLevel < 34 || sdkLevel < 35 && !MimeTypes.isVideoType(format.m)) {
                delegate = new AsyncCodecAdapter(codec, ((HandlerThread)((CodecThreads)secondary).get()));
                flags = 0;
            }
            else {
                delegate = new JsonParser(codec);
                flags = 4;
            }

            // The thread from primary drives the adapter, while the delegate from the branch above
            // handles enqueueing.
            adapter = new AsyncMediaCodecAdapter(codec, ((HandlerThread)((CodecThreads)primary).get()), delegate);
            Trace.endSection();
            AsyncMediaCodecAdapter.configure(adapter, request.mediaFormat, request.surface, request.crypto, flags);
            return adapter;
        }
        catch(Exception e) {
            // On failure the most complete object is released: the adapter if it was built, which
            // covers its codec, or else the raw codec if creation got that far. The exception is
            // then rethrown.
            if(adapter == null) {
                if(codec != null) {
                    codec.release();
                }
            }
            else {
                adapter.release();
            }

            throw e;
        }
    }

    public void postError(PlaybackException error) {
        // Takes the error's lock so its state is visible to the handler thread.
        synchronized(error) {
        }

        // A null handler means the error is dropped; otherwise a CallbackRunnable carrying this
        // object and the error runs on the handler's thread.
        Handler handler = (Handler)primary;
        if(handler != null) {
            handler.post(new CallbackRunnable(this, error, 1));
        }
    }

    /**
     * Guarantees that index position is valid in the int array held by primary, with all new slots
     * set to -1.
     */
    public void ensureSize(int position) {
        int[] data = (int[])primary;
        if(data == null) {
            // The first array gets at least 11 slots: position 3 gives length 11, and position 25
            // gives length 26.
            int[] created = new int[Math.max(position, 10) + 1];
            primary = created;
            Arrays.fill(created, -1);
        }
        else if(position >= data.length) {
            int length;
            // Doubles the length until it passes position; for example, length 11 and position 30
            // grow to 22 and then 44.
            for(length = data.length; length <= position; length *= 2) {
            }

            int[] grown = new int[length];
            primary = grown;
            System.arraycopy(data, 0, grown, 0, data.length);
            // Old values are copied to the same indexes, and only the added tail is set to -1.
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    /**
     * Returns the distinct tags of one work spec, with null tags kept as null entries; a null id
     * is bound as SQL NULL.
     */
    public ArrayList getTags(String workSpecId) {
        SqlQuery query = SqlQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if(workSpecId == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(workSpecId, 1);
        }

        WorkDatabase workDatabase = (WorkDatabase_Impl)primary;
        workDatabase.b();
        Cursor cursor = workDatabase.m(query, null);
        ArrayList tags;
        try {
            tags = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                String tag = cursor.isNull(0) ? null : cursor.getString(0);
                tags.add(tag);
            }
        }
        finally {
            // The cursor is closed and the query released even when reading fails.
            cursor.close();
            query.release();
        }

        return tags;
    }

    /**
     * Only acts when the array exists and position lies inside it. For example, position 1 and
     * count 2 move the value at index 1 to index 3, set indexes 1 and 2 to -1, and let the last
     * two values drop off the end.
     */
    public void offsetForAddition(int position, int count) {
        int[] data = (int[])primary;
        if(data != null && position < data.length) {
            int end = position + count;
            // Grows the array first, so the shifted block and the gap up to end both fit.
            this.ensureSize(end);
            int[] resized = (int[])primary;
            System.arraycopy(resized, position, resized, end, resized.length - position - count);
            Arrays.fill(((int[])primary), position, end, -1);
            List holders = (ArrayList)secondary;
            if(holders != null) {
                // Holders at or after position move up by count, so a holder at 1 becomes 3 while
                // one at 0 stays put.
                for(int index = holders.size() - 1; index >= 0; --index) {
                    SampleHolder holder = (SampleHolder)((ArrayList)secondary).get(index);
                    int holderPosition = holder.position;
                    if(holderPosition >= position) {
                        holder.position = holderPosition + count;
                    }
                }
            }
        }
    }

    /**
     * The mirror of offsetForAddition: the values after the removed block move down over it, and
     * the freed tail is set to -1.
     */
    public void offsetForRemoval(int position, int count) {
        int[] data = (int[])primary;
        if(data != null && position < data.length) {
            int end = position + count;
            this.ensureSize(end);
            int[] resized = (int[])primary;
            // Copies from end down to position, so position 2 and count 3 put the value at index 5
            // into index 2.
            System.arraycopy(resized, end, resized, position, resized.length - position - count);
            int[] current = (int[])primary;
            Arrays.fill(current, current.length - count, current.length, -1);
            List holders = (ArrayList)secondary;
            if(holders != null) {
                // Walks backwards so that removing an entry does not shift holders that have not
                // been visited yet.
                for(int index = holders.size() - 1; index >= 0; --index) {
                    SampleHolder holder = (SampleHolder)((ArrayList)secondary).get(index);
                    int holderPosition = holder.position;
                    if(holderPosition >= position) {
                        // Holders inside the removed range [position, end) are dropped; later ones
                        // move down, so with position 2 and count 3 a holder at 6 becomes 3.
                        if(holderPosition < end) {
                            ((ArrayList)secondary).remove(index);
                        }
                        else {
                            holder.position = holderPosition - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores its arguments and returns a future that is already complete with error code -6.
     */
    public ListenableFuture onQuery(SessionCallerInfo caller, RequestBundle request, String query) {
        return FutureUtils.immediate(ResultFactory.error(-6));
    }

    /**
     * Every request fails at once: the returned future already holds an
     * UnsupportedOperationException.
     */
    public SettableFuture onRequest(RequestInfo info, RequestBundle request) {
        UnsupportedOperationException exception = new UnsupportedOperationException();
        SettableFuture result = SettableFuture.create();
        result.setException(exception);
        return result;
    }

    public void applyLayout(SessionCallerInfo caller, RequestBundle request) {
        // Controller mode 1 selects the second layout in secondary and any other mode the first,
        // so the list needs at least two entries.
        int mode = ((ControllerInfo)caller.getController()).mode();
        int sequence = 0;
        List layouts = (List)secondary;
        MediaLayout layout = (MediaLayout)(mode != 1 ? layouts.get(0) : layouts.get(1));
        // A controllerVersion of 0 skips everything, with no stored layout and no callback.
        if(request.controllerVersion != 0) {
            List singleLayout = Collections.singletonList(layout);
            Assertions.requireNonNull(singleLayout, "layout must not be null");
            ImmutableList layoutList = ImmutableList.copyOf(singleLayout);
            ServiceManager service = caller.service;
            boolean matches = service.matchesController(request);
            PlaybackManager playback = service.playback;
            // The layout is stored and the notifier applied only when the service matches this
            // controller.
            if(matches) {
                LayoutHolder holder = service.layoutHolder;
                holder.layout = layoutList;
                service.notifier.apply(holder);
            }

            try {
                // With a live connection, the sequence comes from that connection's state. Without
                // one, a request that has no controller stops here with code -100 and gets no
                // callback, while any other request goes on with sequence 0.
                PlaybackInfo info = playback.connections.find(request);
                if(info != null) {
                    sequence = info.resolve(ServiceManager.STATE_KEY).sequence;
                }
                else {
                    if(!service.hasController(request)) {
                        FutureUtils.immediate(new SessionResultCode(-100));
                        return;
                    }

                    FutureUtils.immediate(new SessionResultCode(0));
                }

                ClientCallback callback = request.callback;
                if(callback != null) {
                    callback.onLayoutChanged(sequence, layoutList);
                }
            }
            catch(DeadObjectException e) {
                playback.connections.remove(request);
                FutureUtils.immediate(new SessionResultCode(-100));
            }
            catch(RemoteException e) {
                Assertions.logError("MediaSessionImpl", "Exception in " + request.toString(), e);
                FutureUtils.immediate(new SessionResultCode(-1));
            }
        }
    }

    /**
     * primary and secondary are parallel arrays, and the first index whose type matches picks the
     * track; for example, types [1, 2] and type 2 return the second ChunkTrack.
     */
    public TrackOutputBase trackForType(int type) {
        int index;
        for(index = 0; true; ++index) {
            int[] types = (int[])primary;
            if(index >= types.length) {
                break;
            }

            if(type == types[index]) {
                return ((ChunkTrack[])secondary)[index];
            }
        }

        // An unmatched type is logged, and a new EmptyTrackOutput is returned on each call rather
        // than a null.
        Assertions.warn("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new EmptyTrackOutput();
    }

    /**
     * Removes the entry keyed by primary from the pending map held in secondary; the source
     * argument is not read.
     */
    @Override
    public void u(A3.m_2 source) {
        ((Map)((TrackInfo)secondary).pending).remove((A3.f_2)primary);
    }

    public void postVideoSize(VideoSize size) {
        // Nothing is posted when the handler is null; otherwise a TaskRunnable with tag 25 carries
        // the size to the handler's thread.
        Handler handler = (Handler)primary;
        if(handler != null) {
            handler.post(new TaskRunnable(this, size, 25));
        }
    }

    // Stores the two values in reverse order.
    public ApiRequest(Object secondary, Object primary, boolean swapped) {
        // The boolean is never read; it only selects this overload over the two-argument one.
        this.secondary = secondary;
        this.primary = primary;
    }

    public ApiRequest(String secondary, Store store, EventSink sink) {
        // The string goes to secondary and the store to primary; the sink is not kept.
        this.secondary = secondary;
        this.primary = store;
    }

    public ApiRequest(Animation animation) {
        // Only primary is set, which leaves secondary null.
        this.primary = animation;
        secondary = null;
    }

    public ApiRequest(BinaryMessenger messenger, int variant) {
        // Variant 18 builds a "flutter/textinput" channel with a TextInputCallback; any other
        // value builds a "flutter/platform" channel with a PlatformCallback. The channel is stored
        // in primary before its handler is attached.
        switch(variant) {
            case 18: {
                TextInputCallback handler = new TextInputCallback(this, 13);
                EventLogger channel = new EventLogger(messenger, "flutter/textinput", StandardCodec.INSTANCE, 19);
                primary = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
            default: {
                PlatformCallback handler = new PlatformCallback(this, 11);
                EventLogger channel = new EventLogger(messenger, "flutter/platform", StandardCodec.INSTANCE, 19);
                primary = channel;
                channel.setMethodCallHandler(handler);
                return;
            }
        }
    }

    public ApiRequest(String rootId, Bundle extras) {
        // A null root id is rejected, while null extras are accepted and stored as they are.
        if(rootId == null) {
            throw new IllegalArgumentException("The root id in BrowserRoot cannot be null. Use null for BrowserRoot instead");
        }

        this.primary = rootId;
        this.secondary = extras;
    }

    /**
     * Leaves both slots null, so they must be assigned before any method that casts them is
     * called.
     */
    public ApiRequest() {
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // undeclared; the RuntimeException return type only lets callers write throw, since the
        // method never returns normally.
        throw (T) thrown;
    }
}
