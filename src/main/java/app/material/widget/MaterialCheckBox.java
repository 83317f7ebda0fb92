/*
 * Checkbox that can tint its button from theme colors. setUseMaterialThemeColors applies or clears
 * a ColorStateList built from the activated, on-surface and surface theme colors.
 * onAttachedToWindow reapplies it when the flag is set and CommandButton.getButtonDrawable returns
 * null.
 */
package app.material.widget;

import buttoncompat.CommandButton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import widgetcompat.CompatCheckBox;
import telemetry.Futures;

public final class MaterialCheckBox extends CompatCheckBox {
   /**
    * Four state rows matched by index to the colors array built below; a negative entry means that
    * state must be absent, and only the first row uses the activated color.
    */
   public static final int[][] CHECKED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public ColorStateList themeTintList;
   public boolean useMaterialThemeColors;

   private ColorStateList getMaterialThemeColorsTintList() {
      // Built on the first call and cached; the theme colors are resolved only then.
      if(this.themeTintList == null) {
         int[] colors = new int[4];
         int checkedColor = Futures.resolveColor(this, com.ralronia.aegis.R.attr.colorControlActivated);
         int uncheckedColor = Futures.resolveColor(this, com.ralronia.aegis.R.attr.colorOnSurface);
         int backgroundColor = Futures.resolveColor(this, com.ralronia.aegis.R.attr.colorSurface);
         // Each entry combines the surface color with a foreground color at the given factor: 1.0
         // for the first row, 0.54 for the second and 0.38 for the last two.
         colors[0] = Futures.blendWithAlpha(1.0F, backgroundColor, checkedColor);
         colors[1] = Futures.blendWithAlpha(0.54F, backgroundColor, uncheckedColor);
         colors[2] = Futures.blendWithAlpha(0.38F, backgroundColor, uncheckedColor);
         colors[3] = Futures.blendWithAlpha(0.38F, backgroundColor, uncheckedColor);
         this.themeTintList = new ColorStateList(CHECKED_STATES, colors);
      }

      return this.themeTintList;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if(this.useMaterialThemeColors && CommandButton.getButtonDrawable(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if(useMaterialThemeColors) {
         CommandButton.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         // Passing null clears the tint that an earlier true call applied.
         CommandButton.setButtonTintList(this, (ColorStateList)null);
      }

   }

   public MaterialCheckBox(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
