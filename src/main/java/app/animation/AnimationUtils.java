/*
 * Holds shared interpolators and plain interpolation helpers. lerp maps a fraction onto a float
 * range. mapRangeClamped first rescales the fraction into a sub-window and clamps outside it.
 * lerpRounded does the same linear step for ints, with rounding.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.TimingInterpolator;

public abstract class AnimationUtils {
   public static final LinearInterpolator LINEAR_INTERPOLATOR;
   public static final TimingInterpolator EASE_IN_OUT = new TimingInterpolator(1);
   public static final TimingInterpolator EASE_IN = new TimingInterpolator(0);
   public static final TimingInterpolator EASE_OUT = new TimingInterpolator(TimingInterpolator.DECELERATE_CURVE);

   static {
      LINEAR_INTERPOLATOR = new LinearInterpolator();
      new DecelerateInterpolator();
   }

   public static float lerp(float startValue, float endValue, float fraction) {
      return (endValue - startValue) * fraction + startValue;
   }

   /**
    * With startFraction 0.2 and endFraction 0.6, a fraction of 0.4 becomes 0.5 before lerp.
    * Fractions at or below 0.2 give startValue and those at or above 0.6 give endValue. If both
    * window ends are equal, every fraction hits one of the two early returns, so the division is
    * never by zero.
    */
   public static float mapRangeClamped(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
      if(fraction <= startFraction) {
         return startValue;
      } else {
         return fraction >= endFraction?endValue:lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
      }
   }

   public static int lerpRounded(float fraction, int startValue, int endValue) {
      // Only the scaled difference is rounded before the start is added, so lerpRounded(0.5f, 0,
      // 3) gives Math.round(1.5f) = 2, plus 0.
      return Math.round((float)(endValue - startValue) * fraction) + startValue;
   }
}
