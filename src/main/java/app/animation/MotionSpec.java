/*
 * Builds a per-property description of motion from an animator resource. loadFromResource inflates
 * the resource and passes its child animators, or the single animator, to createFromAnimators.
 * That method records each ObjectAnimator's value holders in propertyValues, and its delay,
 * duration, interpolator and repeat settings in timings, with both maps keyed by property name.
 * Platform interpolators are swapped for the shared curves in AnimationUtils. Equality and hashing
 * look only at timings.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.CompactMap;

public final class MotionSpec {
   private static final String TAG = "MotionSpec";
   public final CompactMap propertyValues = new CompactMap();
   public final CompactMap timings;

   public MotionSpec() {
      this.timings = new CompactMap();
   }

   /**
    * Returns null both when inflation yields no animator and when inflation or conversion throws,
    * for example on a non-ObjectAnimator child. In the throwing case the resource id is logged in
    * hex, so callers must handle null.
    */
   public static MotionSpec loadFromResource(Context context, int id) {
      try {
         Animator animator = AnimatorInflater.loadAnimator(context, id);
         if(animator instanceof AnimatorSet) {
            // Only the direct children of a set are used, so a nested set among them fails the
            // ObjectAnimator check and ends the whole load as null.
            return createFromAnimators(((AnimatorSet)animator).getChildAnimations());
         } else if(animator != null) {
            ArrayList<Animator> animators = new ArrayList<>();
            animators.add(animator);
            return createFromAnimators(animators);
         } else {
            return null;
         }
      } catch (Exception e) {
         Log.w(TAG, "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
         return null;
      }
   }

   /**
    * Any element that is not an ObjectAnimator aborts the whole build with
    * IllegalArgumentException, so no partial spec is returned.
    */
   public static MotionSpec createFromAnimators(ArrayList animators) {
      MotionSpec spec = new MotionSpec();
      int count = animators.size();

      for(int index = 0; index < count; ++index) {
         Animator animator = (Animator)animators.get(index);
         if(!(animator instanceof ObjectAnimator)) {
            StringBuilder message = new StringBuilder();
            message.append("Animator must be an ObjectAnimator: ");
            message.append(animator);
            throw new IllegalArgumentException(message.toString());
         }

         ObjectAnimator objectAnimator = (ObjectAnimator)animator;
         String propertyName = objectAnimator.getPropertyName();
         PropertyValuesHolder[] values = objectAnimator.getValues();
         spec.propertyValues.put(propertyName, values);
         propertyName = objectAnimator.getPropertyName();
         long startDelay = objectAnimator.getStartDelay();
         long duration = objectAnimator.getDuration();
         TimeInterpolator interpolator = objectAnimator.getInterpolator();
         // A null interpolator is treated like accelerate-decelerate and gets EASE_IN_OUT. Any
         // interpolator class not matched here is stored unchanged.
         if(interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
            interpolator = AnimationUtils.EASE_IN_OUT;
         } else if(interpolator instanceof AccelerateInterpolator) {
            interpolator = AnimationUtils.EASE_IN;
         } else if(interpolator instanceof DecelerateInterpolator) {
            interpolator = AnimationUtils.EASE_OUT;
         }

         // repeatCount and repeatMode are first set to defaults and then overwritten from the
         // animator, so the stored values are the animator's own.
         IntegrityStore timing = new IntegrityStore();
         timing.repeatCount = 0;
         timing.repeatMode = ValueAnimator.RESTART;
         timing.delay = startDelay;
         timing.duration = duration;
         timing.interpolator = interpolator;
         timing.repeatCount = objectAnimator.getRepeatCount();
         timing.repeatMode = objectAnimator.getRepeatMode();
         spec.timings.put(propertyName, timing);
      }

      return spec;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         // propertyValues takes no part, which keeps equals consistent with hashCode below. Two
         // specs with equal timings but different values compare equal.
         return !(other instanceof MotionSpec)?false:this.timings.equals(((MotionSpec)other).timings);
      }
   }

   @Override
   public final int hashCode() {
      return this.timings.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("\n");
      builder.append(MotionSpec.class.getName());
      builder.append("{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" timings: ");
      builder.append(this.timings);
      builder.append("}\n");
      return builder.toString();
   }
}
