/*
 * Drawable that delegates bounds, state, alpha, color filter, tint and shape to an inner drawable
 * held in WrapperState, but draws it only while the state set is active per
 * RippleUtils.isStateActive. Its WrapperState serves as its ConstantState; newDrawable and mutate
 * each produce a state with a fresh inner drawable.
 */
package ui.ripple;

import I.g_2;

import X3.k_2;
import X3.u_2;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class WrapperDrawable extends Drawable implements u_2, g_2 {
    public WrapperState state;

    public WrapperDrawable(WrapperState state) {
        this.state = state;
    }

    public void draw(Canvas canvas) {
        if (this.state.pressed) {
            this.state.drawable.draw(canvas);
        }
    }

    public Drawable.ConstantState getConstantState() {
        return this.state;
    }

    public int getOpacity() {
        // getClass() only throws on a null inner drawable; opacity is reported as TRANSLUCENT
        // regardless.
        this.state.drawable.getClass();
        return PixelFormat.TRANSLUCENT;
    }

    public boolean isStateful() {
        return true;
    }

    public Drawable mutate() {
        this.state = new WrapperState(this.state);
        return this;
    }

    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.state.drawable.setBounds(rect);
    }

    public boolean onStateChange(int[] iArr) {
        // Bitwise | rather than || makes the inner setState run even when super already reports a
        // change.
        boolean onStateChange = super.onStateChange(iArr) | this.state.drawable.setState(iArr);
        boolean isStateActive = RippleUtils.isStateActive(iArr);
        WrapperState wrapperState = this.state;
        // Returning true when pressed flips asks for a redraw: going from {enabled} to {enabled,
        // pressed} flips false to true and returns true.
        if (wrapperState.pressed == isStateActive) {
            return onStateChange;
        }
        wrapperState.pressed = isStateActive;
        return true;
    }

    public void setAlpha(int i) {
        this.state.drawable.setAlpha(i);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.state.drawable.setColorFilter(colorFilter);
    }

    public void setShapeAppearanceModel(k_2 shapeAppearanceModel) {
        this.state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    public void setTint(int i) {
        this.state.drawable.setTint(i);
    }

    public void setTintList(ColorStateList colorStateList) {
        this.state.drawable.setTintList(colorStateList);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        this.state.drawable.setTintMode(mode);
    }
}
