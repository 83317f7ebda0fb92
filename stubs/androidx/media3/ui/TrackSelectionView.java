// Stand-in for media3-ui's TrackSelectionView (androidx.media3.ui.TrackSelectionView): u the "none" row, v the "default" row,
// D disabled, y the overrides per track group, x the track groups, z adaptive and A multi-group selection allowed; a() updates the rows.
package androidx.media3.ui;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackSelectionView extends LinearLayout {
    public final CheckedTextView u;
    public final CheckedTextView v;
    public boolean D;
    public boolean z;
    public boolean A;
    public final List x = new ArrayList();
    public final Map y = new HashMap();

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(u = new CheckedTextView(context));
        addView(v = new CheckedTextView(context));
    }

    public void a() {
        // Only the two fixed rows are updated, since this stub builds no per-track rows.
        u.setChecked(D);
        v.setChecked(!D && y.isEmpty());
    }
}
