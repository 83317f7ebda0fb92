// Stand-in for media3-session's MediaSessionImpl as the session's tasks use it: only the members the code calls.
package app.media.control;

import android.content.Intent;

public class Player {
    public LegacyStub legacyStub;
    public Playable playable;
    public PlayableListener playableListener;
    public Object playerInfo;

    public Boolean evaluate() {
        return Boolean.FALSE;
    }

    public EventOptions currentController() {
        return null;
    }

    public boolean handleMediaButtonIntent(EventOptions controller, Intent intent) {
        return false;
    }

    public void onAvailableCommandsChanged(Object commands) {
    }
}
