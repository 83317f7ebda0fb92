// Stand-in for Material's progress-indicator ActiveIndicator (com.google.android.material.progressindicator): one coloured segment.
package ui.progress;

public class SparseFlags {
    public float start;
    public float end;
    public int color;
}
