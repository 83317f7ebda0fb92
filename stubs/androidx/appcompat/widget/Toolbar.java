// Stand-in for AppCompat's Toolbar (androidx.appcompat.widget.Toolbar): the framework Toolbar; h0 the expanded-action-view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public p.ExpandedMenuPresenter h0;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
