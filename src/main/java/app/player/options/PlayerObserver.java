/*
 * LiveData observer whose type, fixed at construction, selects one of three reactions: 0 switches
 * stored padding on a control view on or off, 1 applies a visibility value to the control panel
 * and its background, and any other value forwards a cast-button visibility flag to a fragment's
 * control view. The target is cast to the class each case expects, so it must match the chosen
 * type.
 */
package app.player.options;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.player3.CalvaRixUiFragment;
import app.player3.VideoPlayerHolder;
import checks.ArgChecker;

import com.ralronia.aegis.ui.view.CalvaRixControlView;

public final class PlayerObserver implements Observer {
    public final int type;
    public final Object target;

    public PlayerObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object update) {
        switch (type) {
            case 0:
                // Unboxing means a null update throws here; true reapplies the padding last held
                // in paddingLiveData, and false zeroes all four sides.
                boolean u = (Boolean) update;
                VdoControlOverlay c = (CalvaRixControlView) this.target;
                if (u) {
                    Object e = c.paddingLiveData.e;
                    // The stored array is used only when the value read is not LiveData.k and is
                    // non-null; otherwise the padding stays as it is.
                    int[] p = (int[]) (e == LiveData.k ? null : e);
                    if (p != null)
                        c.applyPadding(p);
                } else
                    c.applyPadding(new int[]{0, 0, 0, 0});

                return;
            case 1:
                int i = (Integer) update;
                VdoControlOverlay c2 = (CalvaRixControlView) this.target;
                // i is a View visibility value: 0 is VISIBLE and puts a partly transparent black
                // behind the panel, while any other value clears the background to fully
                // transparent.
                if (i == 0) {
                    View detailsContainerLy = c2.contentContainer;
                    if (detailsContainerLy == null) {
                        ArgChecker.throwUninitialized("controlPanelParent");
                        throw null;
                    }
                    detailsContainerLy.setBackgroundColor(Color.parseColor("#88000000"));
                } else {
                    View detailsContainerLy2 = c2.contentContainer;
                    if (detailsContainerLy2 == null) {
                        ArgChecker.throwUninitialized("controlPanelParent");
                        throw null;
                    }
                    detailsContainerLy2.setBackgroundColor(Color.parseColor("#00000000"));
                }

                View view = c2.messageLayout;
                if (view != null) {
                    // The same value drives messageLayout, so hiding the panel hides that layout
                    // in the same step.
                    view.setVisibility(i);
                    PlayerStateListener vl = c2.visibilityListener;
                    if (vl != null) {
                        VideoPlayerHolder holder = (VideoPlayerHolder) vl;
                        Log.i("CalvaRixUIFragment", "controller visibility " + i);
                        Boolean visible = Boolean.FALSE;
                        Boolean state;
                        try {
                            state = Boolean.TRUE;
                        } catch (Exception unused) {
                            state = Boolean.FALSE;
                        }
                        if (visible.equals(state) && i != View.VISIBLE) {
                            holder.fragment.updateSystemUi();
                        }
                    }
                    return;
                }
                // Reached only when messageLayout is null.
                ArgChecker.throwUninitialized("controlPanel");
                throw null;
            default:
                Boolean visible2 = (Boolean) update;
                ((CalvaRixUiFragment) this.target).controlView.setCastVisibility(visible2);
        }

    }
}
