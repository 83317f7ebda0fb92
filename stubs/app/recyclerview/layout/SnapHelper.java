// Stand-in for AndroidX's SnapHelper (androidx.recyclerview.widget.SnapHelper).
package app.recyclerview.layout;

public abstract class SnapHelper {
}
