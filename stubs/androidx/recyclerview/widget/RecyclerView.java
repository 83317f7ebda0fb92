// Stand-in for AndroidX's RecyclerView (androidx.recyclerview.widget.RecyclerView): lays out one view holder per adapter item in
// a vertical list and binds them again whenever the adapter reports a change. Shrunk names the code reads: L (=holder of a
// child view), x (=child helper), u (=recycler), E (=layout manager), w0 (=state), Q0 (=debug), z0/A0 (=items changed flags).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.media.control.ViewRecycler;
import app.recyclerview.layout.ItemAdapter;
import app.recyclerview.layout.LayoutManager;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class RecyclerView extends LinearLayout {
    public static boolean Q0;
    private static final WeakHashMap<View, ViewHolder> HOLDERS = new WeakHashMap<>();
    public final ChildHelper x = new ChildHelper();
    public final ViewRecycler u = new ViewRecycler();
    public final State w0 = new State();
    public LayoutManager E;
    public boolean z0;
    public boolean A0;
    private ItemAdapter adapter;
    private final Runnable rebind = this::rebind;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static ViewHolder L(View child) {
        return child == null ? null : HOLDERS.get(child);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.unregisterObserver(rebind);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.registerObserver(rebind);
        }
        rebind();
    }

    public LayoutManager getLayoutManager() {
        return E;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        E = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
    }

    /**
     * Every change creates and binds a holder for each adapter item and keeps none for reuse,
     * unlike AndroidX, which lays out only visible items and recycles holders.
     */
    private void rebind() {
        for (ViewHolder holder : holders) {
            if (adapter != null) {
                adapter.onViewRecycled(holder);
            }
        }
        holders.clear();
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.u = position;
            HOLDERS.put(holder.s, holder);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.s);
        }
    }

    public void g0(int dx, int dy, boolean useTimer) {
        scrollBy(dx, dy);
    }

    public final String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + E + ", context:" + getContext();
    }

    public abstract static class ViewHolder {
        public final View s;
        public int u = -1;
        private int flags;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.s = itemView;
        }

        public final int b() {
            return u;
        }

        public final boolean j() {
            return (flags & 4) != 0;
        }

        public final boolean q() {
            return (flags & 128) != 0;
        }

        public final void a(int flag) {
            flags |= flag;
        }

        /**
         * applyToPreLayout is ignored here, while AndroidX also shifts the pre-layout position
         * when it is true.
         */
        public final void n(int offset, boolean applyToPreLayout) {
            u += offset;
        }
    }

    public final class ChildHelper {
        public final ArrayList<View> w = new ArrayList<>();

        public int k() {
            return getChildCount();
        }

        public View j(int index) {
            return getChildAt(index);
        }
    }

    public static final class State {
        public boolean f;
    }
}
