// Stand-in for AndroidX's LiveData.LifecycleBoundObserver: active while its owner is started.
package androidx.lifecycle;

import m0.T_2;

public class y_2 extends z_2 {
    final T_2 owner;

    public y_2(LiveData liveData, T_2 owner, Observer observer) {
        super(liveData, observer);
        this.owner = owner;
    }

    @Override
    public boolean g(Object owner) {
        return this.owner == owner;
    }

    void onStateChanged(m_2 state) {
        if (state == m_2.DESTROYED) {
            liveData.removeObserver(observer);
        } else {
            liveData.activeChanged(this, state.compareTo(m_2.STARTED) >= 0);
        }
    }
}
