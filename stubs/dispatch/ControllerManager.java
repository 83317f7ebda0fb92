// Stand-in for media3-session's ConnectedControllersManager: only the members the code calls.
package dispatch;

import android.os.IBinder;

import app.media.control.EventOptions;

import java.util.HashMap;

public class ControllerManager {
    private final HashMap<IBinder, EventOptions> byBinder = new HashMap<>();

    /**
     * Never filled, so always null here, unlike media3's manager.
     */
    public EventOptions findByBinder(IBinder binder) {
        return byBinder.get(binder);
    }

    public void removeController(EventOptions controller) {
        byBinder.values().remove(controller);
    }

    public void releaseController(EventOptions controller) {
        removeController(controller);
    }
}
