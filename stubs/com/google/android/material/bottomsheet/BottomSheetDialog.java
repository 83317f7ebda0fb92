// Stand-in for Material's BottomSheetDialog (com.google.android.material.bottomsheet.BottomSheetDialog): a Dialog whose content
// sits at the bottom of the window in a sheet (id design_bottom_sheet) with its BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.R;

public class BottomSheetDialog extends app.dialog.BaseDialog {
    public BottomSheetBehavior behavior;
    public FrameLayout bottomSheet;
    public app.bottomsheet.BottomSheetInsets edgeToEdgeCallback;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        ensureBehavior();
    }

    public final BottomSheetBehavior getBehavior() {
        ensureBehavior();
        return behavior;
    }

    /**
     * Builds a bare FrameLayout sheet, where Material inflates a coordinator layout with a
     * touch-outside view.
     */
    public final void ensureBehavior() {
        if (bottomSheet == null) {
            bottomSheet = new FrameLayout(getContext());
            bottomSheet.setId(R.id.design_bottom_sheet);
            bottomSheet.setClickable(true);
            behavior = new BottomSheetBehavior(this);
            BottomSheetBehavior.sheets.put(bottomSheet, behavior);
        }
    }

    @Override
    public void setContentView(View view) {
        ensureBehavior();
        bottomSheet.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        bottomSheet.addView(view);
        FrameLayout root = new FrameLayout(getContext());
        root.addView(bottomSheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        root.setOnClickListener(clicked -> {
            if (cancelable && canceledOnTouchOutside && isShowing()) {
                cancel();
            }
        });
        super.setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }
}
