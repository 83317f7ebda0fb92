// Stand-in for Material's SideSheetBehavior (com.google.android.material.sidesheet.SideSheetBehavior): its state and the fields the
// code reads: a sheet delegate, k hide friction, l child width, m parent width, n child margin, o inner margin, p the sheet view.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

import Z.d_2;
import app.util.BundleUtils;

public class SideSheetBehavior<V extends View> {
    public BundleUtils a;
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;
    public Reference<V> p;
    public d_2 viewDragHelper;
    public int state = 5;

    public void setStateInternal(int state) {
        this.state = state;
        View view = p == null ? null : p.get();
        if (view != null) {
            view.setVisibility(state == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
