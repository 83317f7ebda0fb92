// Stand-in for ConstraintLayout's BasicMeasure.Measure (androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measure).
package measure;

public final class Measurement {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public int measureStrategy;
}
