// Stand-in for AndroidX's SnapHelper scroll listener: knows its snap helper.
package app.recyclerview.layout;

public class ScrollListener {
    public final SnapHelper snapHelper;

    public ScrollListener(SnapHelper snapHelper) {
        this.snapHelper = snapHelper;
    }
}
