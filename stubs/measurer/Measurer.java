// Stand-in for ConstraintLayout's BasicMeasure.Measurer (androidx.constraintlayout.core.widgets.analyzer.BasicMeasure.Measurer).
package measurer;

import measure.Measurement;

public interface Measurer {
    void measure(Object widget, Measurement measurement);
}
