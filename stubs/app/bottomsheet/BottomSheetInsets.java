// Stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback (com.google.android.material.bottomsheet.BottomSheetDialog): keeps
// the sheet, the insets and the window it pads for.
package app.bottomsheet;

import android.view.Window;
import android.widget.FrameLayout;

import app.view.EventOptions;

public final class BottomSheetInsets {
    public final FrameLayout bottomSheet;
    public final EventOptions insets;
    public Window window;

    public BottomSheetInsets(FrameLayout bottomSheet, EventOptions insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
