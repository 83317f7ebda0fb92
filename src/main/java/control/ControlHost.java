package control;

import app.calvarix.CalvaRixPlatformView2;

import messaging.EventStreamHandler;
import messaging.StreamSink;

/**
 * Holds a target whose meaning depends on kind: kind 25 is the event stream handler of a player
 * UI platform view (the sink is kept on the view while Dart listens), kind 22 the menu listener
 * of the UI fragment, kind 13 the dismiss listener of the download options dialog.
 */
public final class ControlHost implements EventStreamHandler {
    public final Object target;
    public final int kind;

    public ControlHost(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onListen(StreamSink sink) {
        ((CalvaRixPlatformView2) target).eventChannel = sink;
    }

    @Override
    public final void onCancel() {
        ((CalvaRixPlatformView2) target).eventChannel = null;
    }
}
