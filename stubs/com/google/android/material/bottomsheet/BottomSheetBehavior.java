// Stand-in for Material's BottomSheetBehavior (com.google.android.material.bottomsheet.BottomSheetBehavior): keeps the sheet's
// state; a hidden sheet dismisses its dialog. Fields as the code reads them: L state, J skip collapsed, I hideable, e peek height,
// b fit to contents, U the sheet view.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    static final WeakHashMap<View, BottomSheetBehavior> sheets = new WeakHashMap<>();
    public final ArrayList callbacks = new ArrayList();
    private final BottomSheetDialog dialog;
    public int L = STATE_COLLAPSED;
    public boolean J;
    public boolean I = true;
    public int e;
    public boolean b = true;
    public Reference<View> U;

    BottomSheetBehavior(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public static BottomSheetBehavior from(View view) {
        BottomSheetBehavior behavior = sheets.get(view);
        if (behavior == null) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return behavior;
    }

    public int getState() {
        return L;
    }

    public void setState(int state) {
        I(state == STATE_COLLAPSED && J ? STATE_EXPANDED : state);
    }

    public void I(int state) {
        L = state;
        if (state == STATE_HIDDEN && dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    public boolean getSkipCollapsed() {
        return J;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        J = skipCollapsed;
    }
}
