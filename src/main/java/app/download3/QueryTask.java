/*
 * Runnable that collects download entries for a set of ids and codes, then hands the list to a
 * ListResultListener by posting to the given Handler. Task type 0 merges offline database rows
 * with the download store's results; any other type returns only the store's results, as a fresh
 * copy. The request must carry a String array in primary and an int array in secondary, or the
 * casts fail.
 */
package app.download3;

import app.download2.OfflineDatabase;
import app.media.MultiHolder;
import app.media.control.TaskRunnable;


import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class QueryTask implements Runnable {
   public final ListResultListener callback;
   public final Handler handler;
   public final DrmManager owner;
   public final MultiHolder request;
   public final int taskType;

   public QueryTask(DrmManager owner, MultiHolder request, Handler handler, ListResultListener callback, int taskType) {
      this.taskType = taskType;
      this.owner = owner;
      this.request = request;
      this.handler = handler;
      this.callback = callback;
   }

   @Override
   public final void run() {
      ListResultListener callback = this.callback;
      Handler handler = this.handler;
      MultiHolder request = this.request;
      DrmManager owner = this.owner;
      switch(this.taskType) {
         case 0: {
            // Type 0 also includes the entries kept in the offline database.
            OfflineDatabase database = OfflineDatabase.getInstance(owner.context);
            List list;
            try {
               // A database failure is logged and replaced by an empty list, so the store's
               // downloads are still delivered.
               list = database.getOfflineItems((String[])request.primary, (int[])request.secondary);
            } catch (SQLiteException | IllegalStateException e) {
               Log.getStackTraceString(e);
               list = new ArrayList();
            }

            String[] ids = (String[])request.primary;
            int[] codes = (int[])request.secondary;
            // Store entries are appended after the database rows and fetched with false as the
            // last flag, unlike the true used by other task types.
            list.addAll(owner.downloadStore.collectDownloads(ids, codes, false));
            handler.post(new TaskRunnable(callback, list, 20));
            return;
         }
         default: {
            String[] ids = (String[])request.primary;
            int[] codes = (int[])request.secondary;
            ArrayList list = owner.downloadStore.collectDownloads(ids, codes, true);
            // The copy gives the listener its own list rather than the one collectDownloads
            // returned.
            ArrayList copy = new ArrayList(list);
            handler.post(new TaskRunnable(callback, copy, 20));
            return;
         }
      }
   }
}
