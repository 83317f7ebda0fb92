/*
 * Base class for list adapters: subclasses supply the item count and create and bind view holders,
 * while ids default to -1, every position gets view type 0 and recycling does nothing. Each
 * adapter gets its own EventHandler in observers.
 */
package app.recyclerview.layout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public abstract class ItemAdapter {
   public final EventHandler observers = new EventHandler();
   public boolean hasStableIds = false;
   public final int stateRestorationPolicy;

   public ItemAdapter() {
      this.stateRestorationPolicy = 1;
   }

   public abstract int getItemCount();

   public long getItemId(int position) {
      return -1L;
   }

   public int getItemViewType(int position) {
      return 0;
   }

   public abstract void onBindViewHolder(ViewHolder holder, int position);

   public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

   public void onViewRecycled(ViewHolder holder) {
   }
}
