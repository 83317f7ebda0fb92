// Stand-in for ConstraintLayout's ConstraintWidgetContainer (androidx.constraintlayout.core.widgets.ConstraintWidgetContainer):
// children, minimum size, the measure pass and the dependency graph's rebuild flag; layout places nothing here.
package constraint;

import java.util.ArrayList;

public class WidgetHolder extends Widget {
    public final ArrayList<Widget> children = new ArrayList<>();
    public final DependencyGraph dependencyGraph = new DependencyGraph();
    public int minWidth;
    public int minHeight;
    public int pass;

    public void layout() {
    }

    public static final class DependencyGraph {
        public boolean needsRebuild = true;
    }
}
