/*
 * Watches system UI visibility changes for a CalvaRixUiFragment and shows the player controls
 * again whenever the fullscreen flag is cleared, meaning the system bars are back.
 */
package app.player3;

import android.util.Log;
import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final CalvaRixUiFragment fragment;

    public SystemUiVisibilityListener(CalvaRixUiFragment calvaRixUiFragment) {
        this.fragment = calvaRixUiFragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        CalvaRixUiFragment calvaRixUiFragment = this.fragment;
        calvaRixUiFragment.getClass();
        Log.v("CalvaRixUIFragment", "onSystemUiVisibilityChange");
        // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN; when it is clear, the status bar is visible, so
        // the controls are shown too. While it is set, nothing changes.
        if ((visibility & 4) == 0) {
            Log.v("CalvaRixUIFragment", "system ui visible, making controls visible");
            calvaRixUiFragment.setControlsVisible(true);
        }
    }
}
