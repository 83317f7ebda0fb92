/*
 * Abstract helper that answers start, end, size and padding questions along one axis, so layout
 * code can use the same calls in either direction. It holds the layout object and a reusable
 * rectangle, both chosen by the constructor used.
 */
package app.recyclerview.layout;

import android.graphics.Rect;
import android.view.View;

import legacy.LegacyLayout;
import legacy.LegacyRect;

public abstract class OrientationHelper {
   /**
    * Integer.MIN_VALUE marks that no previous total has been recorded in the LayoutManager form.
    */
   public int lastTotalSpace;
   public final Object temp;
   public final Object layoutManager;

   public OrientationHelper(LayoutManager layoutManager) {
      this.lastTotalSpace = Integer.MIN_VALUE;
      this.temp = new Rect();
      this.layoutManager = layoutManager;
   }

   public OrientationHelper(LegacyLayout layout) {
      this.lastTotalSpace = 0;
      this.temp = new LegacyRect();
      this.layoutManager = layout;
   }

   /**
    * Orientation 0 and 1 are the only accepted values; anything else throws.
    */
   public static OrientationHelper createOrientationHelper(LayoutManager layoutManager, int orientation) {
      switch(orientation) {
         case 0:
            return new OrientationHelperImpl(layoutManager, 0);
         case 1:
            return new OrientationHelperImpl(layoutManager, 1);
         default:
            throw new IllegalArgumentException("invalid orientation");
      }
   }

   public abstract int getDecoratedEnd(View view);

   public abstract int getDecoratedEndRect(View view);

   public abstract int getDecoratedMeasurement(View view);

   public abstract int getDecoratedMeasurementInOther(View view);

   public abstract int getDecoratedStart(View view);

   public abstract int getDecoratedStartRect(View view);

   public abstract int getEndAfterPadding();

   public abstract int getEndPadding();

   public abstract int getLayoutEnd();

   public abstract int getLayoutStart();

   public abstract int getStartPadding();

   public abstract int getTotalSpace();

   /**
    * Returns 0 while lastTotalSpace still holds the MIN_VALUE marker, otherwise the change in
    * padded space, for example 280 now against 300 before gives -20. The legacy constructor starts
    * at 0, so there the first change equals the whole current space.
    */
   public int getTotalSpaceChange() {
      int change;
      if(Integer.MIN_VALUE == this.lastTotalSpace) {
         change = 0;
      } else {
         change = this.getTotalSpaceWithoutPadding() - this.lastTotalSpace;
      }

      return change;
   }

   public abstract int getTotalSpaceWithoutPadding();

   public abstract void offsetChildren(int amount);
}
