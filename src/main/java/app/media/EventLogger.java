package app.media;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.fetch.SectionCallback;

import common.EventListener;

import channel.BinaryMessenger;
import channel.MethodCallHandler;

import io.flutter.plugin.platform.o_2;

import java.nio.ByteBuffer;

import messaging.CallCodec;
import messaging.FlutterError;
import messaging.StandardCodec;

import result.Result;

// Holds values whose meaning depends on kind: a method channel (name, codec and messenger), the
// plugin binding (context, messenger and platform views), three views of a row, a styled attribute
// array with its context, or a key with its pending result.
public final class EventLogger {
    public Object messenger;
    public Object name;
    public Object codec;
    public Object context;
    public Object platformViews;
    public Object first;
    public Object second;
    public Object third;
    public Object value;
    public Object target;
    public Object listener;
    public Object detail;
    public Object integrityToken;
    public Object cloudProject;
    public Object result;
    /**
     * Records which constructor made this object. Fields that constructor does not set stay null,
     * so the methods only work for their own kind.
     */
    public final int kind;

    public EventLogger() {
        this.kind = 0;
    }

    /** A method channel with the standard codec. */
    public EventLogger(BinaryMessenger messenger, String name) {
        // Passes 19 as the kind; the four-argument form takes any kind.
        this(messenger, name, StandardCodec.INSTANCE, 19);
    }

    public EventLogger(BinaryMessenger messenger, String name, CallCodec codec, int kind) {
        this.kind = kind;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** The plugin binding handed to a plugin when it is attached to an engine. */
    public EventLogger(Context context, BinaryMessenger messenger, o_2 platformViews) {
        this.kind = 1;
        this.context = context;
        this.messenger = messenger;
        this.platformViews = platformViews;
    }

    public EventLogger(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** A styled attribute array (second) read with the context it came from (first). */
    public EventLogger(Context context, TypedArray array) {
        this.kind = 2;
        this.first = context;
        this.second = array;
    }

    /** A key (value) whose loading is still pending (result). */
    public EventLogger(Object value, Object result) {
        this.kind = 3;
        this.value = value;
        this.result = result;
    }

    /**
     * A null handler reaches the messenger as null, not as an ApiRequest wrapped around null.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        ((BinaryMessenger) messenger).setMessageHandler((String) name, handler == null ? null : new ApiRequest(handler, this));
    }

    /**
     * Calls a Dart method on this channel. The callback, when given, gets the result, the error, or
     * notImplemented when no Dart handler answers.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        CallCodec callCodec = (CallCodec) codec;
        // The codec is captured in callCodec, so the reply is decoded with the same codec the call
        // was encoded with.
        ByteBuffer message = callCodec.encodeMethodCall(new MultiHolder(method, arguments, 3, true));
        ((BinaryMessenger) messenger).send((String) name, message, callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            // decodeEnvelope throws FlutterError for an error envelope, and its code, message and
            // details go to callback.error.
            try {
                callback.success(callCodec.decodeEnvelope(reply));
            } catch (FlutterError e) {
                callback.error(e.code, e.getMessage(), e.details);
            }
        });
    }

    public Drawable getDrawable(int index) {
        // Valid only for kind 2, where second is the TypedArray; other kinds throw
        // ClassCastException or NullPointerException.
        TypedArray array = (TypedArray) second;
        // An attribute with no value gives null.
        return array.hasValue(index) ? array.getDrawable(index) : null;
    }

    public int getColorAttribute(int index) {
        // An undefined attribute gives 0, which is fully transparent.
        return ((TypedArray) second).getColor(index, 0);
    }

    /** The meta loader: keeps the meta's language detail and stores it through its listener. */
    public void load(SectionCallback detail) {
        // detail is stored before the listener is called, so it is kept even if saveLanguage
        // throws. listener must be set, or this throws.
        this.detail = detail;
        ((EventListener) listener).saveLanguage(detail.language);
    }
}
