// Stand-in for AndroidX's RecyclerView.Recycler: the cached holders and recycleCachedViewAt.
package app.media.control;

import java.util.ArrayList;

public class ViewRecycler {
    public final ArrayList cachedViews = new ArrayList();

    /**
     * Only drops the holder; AndroidX first adds it to the recycled-view pool.
     */
    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}
