// Stand-in for AppCompat's AlertController.RecycleListView: the framework ListView.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;

public class AlertController$RecycleListView extends android.widget.ListView {
    public AlertController$RecycleListView(Context context) {
        super(context);
    }

    public AlertController$RecycleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
