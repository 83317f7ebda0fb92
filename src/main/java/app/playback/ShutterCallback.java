package app.playback;

import common.EventListener;

/**
 * The surface container's shutter callback: it holds the CalvaRixView whose shutter and subtitle
 * view Player shows and hides.
 */
public final class ShutterCallback extends EventListener {
    public ShutterCallback(Object view) {
        // The view is passed to EventListener unchanged, and any object type is accepted.
        super(view);
    }
}
