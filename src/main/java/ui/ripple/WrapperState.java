/*
 * Constant state of a WrapperDrawable, holding the inner drawable and pressed flag; copying builds
 * a new inner drawable through the source drawable's s and keeps pressed.
 */
package ui.ripple;

import X3.g_2;

import android.graphics.drawable.Drawable;

public final class WrapperState extends Drawable.ConstantState {
    public g_2 drawable;
    public boolean pressed;

    public WrapperState() {}

    public WrapperState(WrapperState state) {
        this.drawable = (g_2) state.drawable.s.newDrawable();
        this.pressed = state.pressed;
    }

    public int getChangingConfigurations() {
        return 0;
    }

    public Drawable newDrawable() {
        return new WrapperDrawable(new WrapperState(this));
    }
}
