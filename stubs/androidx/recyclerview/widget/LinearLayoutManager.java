// Stand-in for AndroidX's LinearLayoutManager (androidx.recyclerview.widget.LinearLayoutManager): a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;

import app.recyclerview.layout.LayoutManager;

public class LinearLayoutManager extends LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
