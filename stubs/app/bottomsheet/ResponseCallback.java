// Stand-in for Flutter's KeyboardManager per-event callback: one responder's answer to a key event, kept in a
// StateUpdater (its kind 3) shared by all responders of that event; no responder exists here.
package app.bottomsheet;

public final class ResponseCallback {
    public final StateUpdater state;

    public ResponseCallback(StateUpdater state) {
        this.state = state;
    }
}
