package handlers;

import app.calvarix.CalvaRixPlatformView;

import messaging.EventStreamHandler;
import messaging.StreamSink;

/**
 * Holds an owner whose meaning depends on kind: kind 28 is the event stream handler of a player
 * platform view (the sink is kept on the view while Dart listens), kind 23 the double-tap
 * overlay's link to its fragment adapter.
 */
public final class PlayerHost implements EventStreamHandler {
    /**
     * Cast on use; only kind 28 may get stream calls, and other kinds throw ClassCastException.
     */
    public final Object adapter;
    public final int kind;

    public PlayerHost(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    /**
     * Events go to this sink until Dart cancels.
     */
    @Override
    public final void onListen(StreamSink sink) {
        ((CalvaRixPlatformView) adapter).eventSink = sink;
    }

    @Override
    public final void onCancel() {
        ((CalvaRixPlatformView) adapter).eventSink = null;
    }
}
