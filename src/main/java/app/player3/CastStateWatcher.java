package app.player3;

/**
 * Follows the cast state for the fragment: the cast button shows while a cast device is around
 * (state 1 means none).
 */
public final class CastStateWatcher {
    public final CalvaRixUiFragment fragment;

    public CastStateWatcher(CalvaRixUiFragment calvaRixUiFragment) {
        this.fragment = calvaRixUiFragment;
    }

    public final void onCastStateChanged(int state) {
        // The control view may not exist yet. Any state other than 1 shows the cast button.
        if (fragment.controlView != null) {
            fragment.controlView.setCastVisibility(state != 1);
        }
    }
}
