// Stand-in for Material's BaseProgressIndicatorSpec (com.google.android.material.progressindicator): the colours and the gap.
package ui.progress;

public class IndicatorSpec {
    public int[] colors = new int[1];
    public int color;
    public int gap;
}
