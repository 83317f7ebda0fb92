/*
 * Snaps a RecyclerView so that the child nearest the middle of the padded area becomes centered.
 * findCenterView picks that child by scanning every attached child, calculateDistanceToFinalSnap
 * turns its offset into a per-axis scroll, and snapToTargetView joins the two on the recyclerView
 * field. Orientation helpers are cached per layout manager and recreated when the manager changes.
 */
package app.recyclerview.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CenterSnapHelper extends SnapHelper {
   public OrientationHelperImpl verticalHelper;
   public RecyclerView recyclerView;
   public final ScrollListener scrollListener = new ScrollListener(this);
   public OrientationHelperImpl horizontalHelper;

   /**
    * Signed offset of the child's center from the center of the padded area; positive means the
    * child lies past it. For example start 100 and size 80 give 140, padding 10 and space 200 give
    * 110, so the result is 30; halves use integer division.
    */
   public static int distanceToCenter(View view, OrientationHelper helper) {
      return helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2 - (helper.getStartPadding() + helper.getTotalSpaceWithoutPadding() / 2);
   }

   public static View findCenterView(LayoutManager layoutManager, OrientationHelper helper) {
      int childCount = layoutManager.getChildCount();
      // With no attached children there is nothing to snap to.
      if(childCount == 0) {
         return null;
      } else {
         View closest = null;
         int closestDistance = Integer.MAX_VALUE;
         int center = helper.getStartPadding() + helper.getTotalSpaceWithoutPadding() / 2;

         for(int index = 0; index < childCount; ++index) {
            View child = layoutManager.getChildAt(index);
            int distance = Math.abs(helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 - center);
            // Strict comparison keeps the earlier child when two are equally close.
            if(distance < closestDistance) {
               closestDistance = distance;
               closest = child;
            }
         }

         return closest;
      }
   }

   public final int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View view) {
      int[] distance = new int[2];
      // An axis the layout manager cannot scroll gets 0, so only scrollable directions move.
      if(layoutManager.canScrollHorizontally()) {
         distance[0] = distanceToCenter(view, this.getHorizontalHelper(layoutManager));
      } else {
         distance[0] = 0;
      }

      if(layoutManager.canScrollVertically()) {
         distance[1] = distanceToCenter(view, this.getVerticalHelper(layoutManager));
      } else {
         distance[1] = 0;
      }

      return distance;
   }

   public final OrientationHelper getVerticalHelper(LayoutManager layoutManager) {
      // Compares by reference with the cached helper's manager; a different manager gets a fresh
      // helper so measurements are not taken against the old one.
      if(this.verticalHelper == null || this.verticalHelper.layoutManager != layoutManager) {
         this.verticalHelper = new OrientationHelperImpl(layoutManager, 1);
      }

      return this.verticalHelper;
   }

   /**
    * Same caching as getVerticalHelper, but with orientation 0.
    */
   public final OrientationHelper getHorizontalHelper(LayoutManager layoutManager) {
      if(this.horizontalHelper == null || this.horizontalHelper.layoutManager != layoutManager) {
         this.horizontalHelper = new OrientationHelperImpl(layoutManager, 0);
      }

      return this.horizontalHelper;
   }

   // Scrolls so that the child nearest to the center ends up centered.
   public final void snapToTargetView() {
      if(this.recyclerView != null) {
         LayoutManager layoutManager = this.recyclerView.getLayoutManager();
         if(layoutManager != null) {
            View view;
            // When both axes scroll, the vertical axis decides which child is nearest.
            if(layoutManager.canScrollVertically()) {
               view = findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
            } else if(layoutManager.canScrollHorizontally()) {
               view = findCenterView(layoutManager, this.getHorizontalHelper(layoutManager));
            } else {
               view = null;
            }

            if(view != null) {
               int[] distance = this.calculateDistanceToFinalSnap(layoutManager, view);
               // Skips the scroll call when the chosen child is already centered.
               if(distance[0] != 0 || distance[1] != 0) {
                  this.recyclerView.g0(distance[0], distance[1], false);
               }
            }
         }
      }

   }
}
