/*
 * Implements OrientationHelper for a LayoutManager: orientation 0 measures horizontally with left,
 * right and width, and any other value measures vertically with top, bottom and height. Decorated
 * positions and sizes include the decoration insets and the child's margins, and the Rect-based
 * variants fill the shared temp rectangle through getDecoratedBoundsWithMargins. Each method
 * branches on orientation, so one instance serves a single axis for its whole life.
 */
package app.recyclerview.layout;

import android.graphics.Rect;
import android.view.View;

public final class OrientationHelperImpl extends OrientationHelper {
   /**
    * 0 selects horizontal; every other value falls into the vertical branches.
    */
   public final int orientation;

   public OrientationHelperImpl(LayoutManager layoutManager, int orientation) {
      super(layoutManager);
      this.orientation = orientation;
   }

   /**
    * Outer edge of the child including its decoration inset and margin, for example right 200,
    * inset 4 and margin 6 give 210.
    */
   @Override
   public final int getDecoratedEnd(View view) {
      switch(this.orientation) {
         case 0: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return view.getRight() + layoutParams.decorInsets.right + layoutParams.rightMargin;
         }
         default: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return view.getBottom() + layoutParams.decorInsets.bottom + layoutParams.bottomMargin;
         }
      }
   }

   /**
    * Full extent along the axis: the decorated measured size plus both margins, for example width
    * 80 with margins 5 and 5 gives 90.
    */
   @Override
   public final int getDecoratedMeasurement(View view) {
      switch(this.orientation) {
         case 0: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return LayoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
         }
         default: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return LayoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
         }
      }
   }

   /**
    * Same sum on the cross axis, so a horizontal helper reports height and a vertical one width.
    */
   @Override
   public final int getDecoratedMeasurementInOther(View view) {
      switch(this.orientation) {
         case 0: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return LayoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
         }
         default: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return LayoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
         }
      }
   }

   /**
    * Mirror of getDecoratedEnd with inset and margin subtracted, for example left 50, inset 4 and
    * margin 6 give 40.
    */
   @Override
   public final int getDecoratedStart(View view) {
      switch(this.orientation) {
         case 0: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return view.getLeft() - layoutParams.decorInsets.left - layoutParams.leftMargin;
         }
         default: {
            LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
            return view.getTop() - layoutParams.decorInsets.top - layoutParams.topMargin;
         }
      }
   }

   /**
    * Raw width or height of the manager, padding included.
    */
   @Override
   public final int getTotalSpace() {
      switch(this.orientation) {
         case 0:
            return ((LayoutManager)this.layoutManager).width;
         default:
            return ((LayoutManager)this.layoutManager).height;
      }
   }

   /**
    * Position of the far padding edge, for example width 400 with right padding 16 gives 384.
    */
   @Override
   public final int getEndAfterPadding() {
      switch(this.orientation) {
         case 0: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            return manager.width - manager.getPaddingRight();
         }
         default: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            return manager.height - manager.getPaddingBottom();
         }
      }
   }

   @Override
   public final int getEndPadding() {
      switch(this.orientation) {
         case 0:
            return ((LayoutManager)this.layoutManager).getPaddingRight();
         default:
            return ((LayoutManager)this.layoutManager).getPaddingBottom();
      }
   }

   /**
    * Reads the manager's left field on axis 0 and its right field otherwise; getLayoutEnd reads
    * them the other way round.
    */
   @Override
   public final int getLayoutStart() {
      switch(this.orientation) {
         case 0:
            return ((LayoutManager)this.layoutManager).left;
         default:
            return ((LayoutManager)this.layoutManager).right;
      }
   }

   @Override
   public final int getLayoutEnd() {
      switch(this.orientation) {
         case 0:
            return ((LayoutManager)this.layoutManager).right;
         default:
            return ((LayoutManager)this.layoutManager).left;
      }
   }

   @Override
   public final int getStartPadding() {
      switch(this.orientation) {
         case 0:
            return ((LayoutManager)this.layoutManager).getPaddingLeft();
         default:
            return ((LayoutManager)this.layoutManager).getPaddingTop();
      }
   }

   /**
    * Space left for children, for example 400 minus 16 and 16 of padding gives 368;
    * CenterSnapHelper halves this to find the center.
    */
   @Override
   public final int getTotalSpaceWithoutPadding() {
      switch(this.orientation) {
         case 0: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            return manager.width - manager.getPaddingLeft() - manager.getPaddingRight();
         }
         default: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            return manager.height - manager.getPaddingTop() - manager.getPaddingBottom();
         }
      }
   }

   /**
    * Overwrites the shared temp Rect on every call, so each result must be read before the next
    * Rect-based call on this helper.
    */
   @Override
   public final int getDecoratedEndRect(View view) {
      switch(this.orientation) {
         case 0: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            Rect bounds = (Rect)this.temp;
            manager.getDecoratedBoundsWithMargins(view, bounds);
            return bounds.right;
         }
         default: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            Rect bounds = (Rect)this.temp;
            manager.getDecoratedBoundsWithMargins(view, bounds);
            return bounds.bottom;
         }
      }
   }

   /**
    * Same shared-Rect approach as getDecoratedEndRect, returning the leading edge instead.
    */
   @Override
   public final int getDecoratedStartRect(View view) {
      switch(this.orientation) {
         case 0: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            Rect bounds = (Rect)this.temp;
            manager.getDecoratedBoundsWithMargins(view, bounds);
            return bounds.left;
         }
         default: {
            LayoutManager manager = (LayoutManager)this.layoutManager;
            Rect bounds = (Rect)this.temp;
            manager.getDecoratedBoundsWithMargins(view, bounds);
            return bounds.top;
         }
      }
   }

   /**
    * Passes amount to the manager's horizontal or vertical child offset, matching the helper's
    * axis.
    */
   @Override
   public final void offsetChildren(int amount) {
      switch(this.orientation) {
         case 0:
            ((LayoutManager)this.layoutManager).offsetChildrenHorizontal(amount);
            break;
         default:
            ((LayoutManager)this.layoutManager).offsetChildrenVertical(amount);
      }
   }
}
