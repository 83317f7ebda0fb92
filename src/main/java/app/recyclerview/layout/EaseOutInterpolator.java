/*
 * Ease-out curve computed as (t - 1)^5 + 1 in both branches, so variant does not change the
 * result: t = 0 gives 0, t = 0.5 gives 0.96875 and t = 1 gives 1.
 */
package app.recyclerview.layout;

import android.view.animation.Interpolator;

public final class EaseOutInterpolator implements Interpolator {
   public final int variant;

   public EaseOutInterpolator(int variant) {
      this.variant = variant;
   }

   @Override
   public final float getInterpolation(float input) {
      switch(this.variant) {
         case 0:
            input -= 1.0F;
            return input * input * input * input * input + 1.0F;
         default:
            input -= 1.0F;
            return input * input * input * input * input + 1.0F;
      }
   }
}
