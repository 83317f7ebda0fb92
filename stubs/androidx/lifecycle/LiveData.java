// Stand-in for AndroidX's LiveData (androidx.lifecycle.LiveData): k (=NOT_SET), a (=assertMainThread), e (=data), b (=observers), d (=observeForever); values reach active observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import r.SafeIterableMap;
import r.c_2;

public abstract class LiveData {
    public static final Object k = new Object();
    public final SafeIterableMap b = new SafeIterableMap();
    public volatile Object e = k;
    private int version = -1;
    private int activeCount;

    public static void a(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public void postValue(Object value) {
        // Every post is delivered on its own, where AndroidX keeps only the latest pending value.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    protected void setValue(Object value) {
        a("setValue");
        version++;
        e = value;
        for (c_2 entry = b.s; entry != null; entry = entry.u) {
            considerNotify((z_2) entry.t);
        }
    }

    private void considerNotify(z_2 wrapper) {
        if (wrapper.active && wrapper.lastVersion < version) {
            wrapper.lastVersion = version;
            wrapper.observer.onChanged(e);
        }
    }

    void activeChanged(z_2 wrapper, boolean active) {
        if (wrapper.active == active) {
            return;
        }
        wrapper.active = active;
        activeCount += active ? 1 : -1;
        if (active && activeCount == 1) {
            onActive();
        } else if (!active && activeCount == 0) {
            onInactive();
        }
        if (active) {
            considerNotify(wrapper);
        }
    }

    public void d(Observer observer) {
        a("observeForever");
        z_2 wrapper = new z_2(this, observer);
        // There is no owner-bound duplicate check here, unlike AndroidX.
        if (b.a(observer) == null) {
            b.put(observer, wrapper);
            activeChanged(wrapper, true);
        }
    }

    public void removeObserver(Observer observer) {
        c_2 entry = b.a(observer);
        if (entry != null) {
            b.remove(entry);
            activeChanged((z_2) entry.t, false);
        }
    }
}
