/*
 * Packs one deferred job into a Runnable whose meaning depends on an integer type. In run, target,
 * first and second are cast to the types that branch expects. The five-argument constructor
 * accepts any type, while the DownloadInfo constructor fixes type 2 for the playback branch. The
 * handled flag is reused: it is the is_handled column for crash rows, the third dispatch argument
 * for events, and the play request when resuming playback.
 */
package app.download2;

import app.media.control.MediaSessionOwner;
import session.Playable;
import session.SessionFactory;
import K1.RequestBundle;
import app.media.control.ServiceResult;
import session.EventDispatcher;
import session.EventKey;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.SparseBooleanArray;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import download.DownloadInfo;
import common.EventListener;
import v0.PlayerCommands;
import media.SparseFlags;
import y0.Assertions;

public final class BackgroundTask implements Runnable {
   public final int type;
   public final Object target;
   public final Object first;
   public final Object second;
   public final boolean handled;

   /**
    * The fields are untyped, so a mismatch between type and the objects passed shows up only as a
    * ClassCastException when run executes.
    */
   public BackgroundTask(int type, Object target, Object first, Object second, boolean handled) {
      this.type = type;
      this.target = target;
      this.first = first;
      this.second = second;
      this.handled = handled;
   }

   public BackgroundTask(DownloadInfo target, EventDispatcher first, boolean handled, RequestBundle second) {
      this.type = 2;
      this.target = target;
      this.first = first;
      this.handled = handled;
      this.second = second;
   }

   // type 0 stores a crash log, 1 forwards an event, any other type resumes playback
   @Override
   public final void run() {
      Object second = this.second;
      boolean handled = this.handled;
      Object first = this.first;
      Object target = this.target;
      switch(this.type) {
      case 0: {
         // In this branch, target must be the OfflineDatabase, first the Throwable and second the
         // crash-data string.
         OfflineDatabase store = (OfflineDatabase)target;
         String stackTrace = Log.getStackTraceString((Throwable)first);
         ContentValues values = new ContentValues();
         values.put("stacktrace", stackTrace);
         values.put("crash_data", (String)second);
         values.put("is_handled", Integer.valueOf(handled ? 1 : 0));
         values.put("sdk_version", "1.28.11");
         TimeZone timeZone = TimeZone.getTimeZone("UTC");
         Locale locale = Locale.US;
         // A new formatter is built on each run and set to UTC, so the stored timestamp always
         // matches the literal Z in the pattern, whatever the device zone.
         DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
         format.setTimeZone(timeZone);
         values.put("timestamp", format.format(new Date()));
         try {
            // An SQLiteException from the insert is caught, so a failed write ends the task
            // quietly and the row is dropped.
            store.insert("crash_log", values);
         } catch (SQLiteException e) {
            Log.getStackTraceString(e);
         }
         return;
      }
      case 1:
         ((SessionFactory)target).dispatch((EventKey)first, (EventListener)second, handled);
         return;
      default: {
         MediaSessionOwner owner = (MediaSessionOwner)((DownloadInfo)target).sessionOwner;
         ServiceResult player = owner.session.player;
         Playable.applyItems(player, (EventDispatcher)first);
         // State 1 gets prepare and state 4 gets a seek to the default position, each only when
         // the player reports that command as available. Other states are left as they are.
         int state = player.getPlaybackState();
         if(state == 1) {
            if(player.isCommandAvailable(2)) {
               player.prepare();
            }
         } else if(state == 4 && player.isCommandAvailable(4)) {
            player.seekToDefaultPosition();
         }

         // Playback is started only when handled is true and command 1 is available.
         if(handled && player.isCommandAvailable(1)) {
            player.play();
         }

         // The flags sent back always contain commands 31 and 2, plus 1 when handled is true,
         // whether or not the player ran them above.
         SparseBooleanArray flags = new SparseBooleanArray();
         for(int command : new int[]{31, 2}) {
            Assertions.k(true);
            flags.append(command, true);
         }

         if(handled) {
            Assertions.k(true);
            flags.append(1, true);
         }

         Assertions.k(true);
         SparseFlags sparseFlags = new SparseFlags(flags);
         PlayerCommands commands = new PlayerCommands(sparseFlags);
         RequestBundle request = (RequestBundle)second;
         // The request passed in as second is completed with that command set.
         owner.session.onInteractionFinished(request, commands);
         return;
      }
      }
   }
}
