// Stand-in for AndroidX's RecyclerView.AdapterDataObservable: tells the registered lists that the adapter's items changed.
package app.recyclerview.layout;

import android.database.Observable;

public class EventHandler extends Observable<Runnable> {
    public void notifyChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).run();
        }
    }
}
