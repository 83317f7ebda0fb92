// Stand-in for AndroidX's LiveData.ObserverWrapper: g (=isAttachedTo).
package androidx.lifecycle;

public class z_2 {
    final LiveData liveData;
    final Observer observer;
    boolean active;
    int lastVersion = -1;

    z_2(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public boolean g(Object owner) {
        return false;
    }
}
