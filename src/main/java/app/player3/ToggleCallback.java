/*
 * Adapts ToggleListener to the fragment: each toggle sets fullscreen to the given flag and always
 * reports it handled by returning true.
 */
package app.player3;

public final class ToggleCallback implements ToggleListener {
    public final CalvaRixUiFragment fragment;

    public ToggleCallback(CalvaRixUiFragment calvaRixUiFragment) {
        this.fragment = calvaRixUiFragment;
    }

    @Override
    public boolean onToggle(boolean flag) {
        fragment.setFullscreen(flag);
        return true;
    }
}
