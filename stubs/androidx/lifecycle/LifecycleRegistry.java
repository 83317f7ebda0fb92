// Stand-in for AndroidX's LifecycleRegistry (androidx.lifecycle.LifecycleRegistry): c (=current state), a (=addObserver), handleLifecycleEvent.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    public m_2 c = m_2.INITIALIZED;
    private final ArrayList<y_2> observers = new ArrayList<>();

    public void a(y_2 observer) {
        observers.add(observer);
        // Gets the current state only, where AndroidX steps through each state up to it.
        observer.onStateChanged(c);
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: c = m_2.CREATED; break;
            case ON_START: case ON_PAUSE: c = m_2.STARTED; break;
            case ON_RESUME: c = m_2.RESUMED; break;
            default: c = m_2.DESTROYED;
        }
        for (y_2 observer : new ArrayList<>(observers)) {
            observer.onStateChanged(c);
        }
        if (c == m_2.DESTROYED) {
            observers.clear();
        }
    }
}
