/*
 * Stores and reads offline-video state in one SQLite database: download rows in offline_vdos,
 * pending downloads in vdo_queue, resume points in auto_resume, plus the sessions, deletion_entry,
 * pre_cache_album_art and media_item_detail tables. Callers share one process-wide instance from
 * getInstance. Read methods run a query, copy rows into strings, sets, pairs or DownloadInfo
 * objects, and close the cursor on both the normal and the exception path. Write methods pass
 * ContentValues to insert, update, replace or delete and turn the raw results into booleans.
 * getOfflineItems merges queue entries from readQueuedItems with finished or active rows, and the
 * single-column lookups go through getColumnValue. The synchronized methods lock on the instance,
 * so those calls run one at a time.
 */
package app.download2;

import app.media.ApiRequest;
import app.database.DatabaseHelper;
import common.Constants;
import player.model.MediaInfo;
import player.model.Track;
import app.download3.DownloadInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineDatabase {
  /**
   * Built from an empty Track array, so its dbHelper holds that array instead of a DatabaseHelper.
   */
  public static final OfflineDatabase EMPTY = new OfflineDatabase(new Track[0]);
  public static OfflineDatabase instance;
  /**
   * Declared as Object because the two constructors store different types; every database method
   * casts it to DatabaseHelper.
   */
  public final Object dbHelper;

  public OfflineDatabase(Context context) {
    // Opens the file vdo_offline.db at schema version 9; the helper receives the four ALTER
    // statements below before any query runs.
    DatabaseHelper databaseHelper = new DatabaseHelper(context, "vdo_offline.db", null, 9);
    // These statements add the columns read elsewhere, such as last_played_at in
    // getResumePosition.
    databaseHelper.addLastPlayedAtSql = "ALTER TABLE auto_resume ADD COLUMN last_played_at INTEGER";
    databaseHelper.addCrashDataSql = "ALTER TABLE crash_log ADD COLUMN crash_data TEXT";
    databaseHelper.addSdkVersionSql = "ALTER TABLE crash_log ADD COLUMN sdk_version TEXT";
    databaseHelper.addIsHandledSql = "ALTER TABLE crash_log ADD COLUMN is_handled INTEGER";
    this.dbHelper = databaseHelper;
  }

  public OfflineDatabase(Track[] tracks) {
      this.dbHelper = tracks;
  }

  /**
   * Lazily creates the shared instance; the static lock keeps two threads from each building one.
   */
  public static synchronized OfflineDatabase getInstance(Context context) {
    if (instance == null) {
      // Passing the application context keeps the singleton from holding on to the caller's
      // shorter-lived context.
      instance = new OfflineDatabase(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Builds a poster path from the first key the JSON object's iterator yields. For example, base
   * "/data/v1" with posters {"p1.jpg":…} gives "/data/v1/p1.jpg". It returns null for empty input,
   * malformed JSON or an object with no keys.
   */
  public static String getFirstPosterPath(String basePath, String postersJson) {
    JSONObject jsonObject;
    if (Constants.isEmpty(postersJson) || Constants.isEmpty(basePath)) {
      return null;
    }
    try {
      jsonObject = new JSONObject(postersJson);
    } catch (JSONException e) {
      Log.getStackTraceString(e);
      return null;
    }
    Iterator<String> keys = jsonObject.keys();
    if (keys.hasNext()) {
      return basePath + File.separator + keys.next();
    }
    return null;
  }

  /**
   * Reads one column of the first offline_vdos row whose mediaId matches. The request's primary
   * field is the column name and its secondary field is the selection arguments. It returns null
   * when no row matches or the stored value is null.
   */
  public final String getColumnValue(ApiRequest apiRequest) {
    String value;
    synchronized (this) {
      // The column name is passed straight into the projection and into getColumnIndexOrThrow, so
      // an unknown name throws instead of returning null.
      Cursor query = ((DatabaseHelper) this.dbHelper).getReadableDatabase().query("offline_vdos", new String[]{(String) apiRequest.primary}, "mediaId = ?", (String[]) apiRequest.secondary, null, null, null);
      try {
        if (query.moveToFirst()) {
          value = query.getString(query.getColumnIndexOrThrow((String) apiRequest.primary));
        } else {
          value = null;
        }
        query.close();
        if (value != null) {
          return value;
        }
        return null;
      } catch (Throwable e) {
        if (query != null) {
          query.close();
        }
        throw e;
      }
    }
  }

  // Entries still waiting in the download queue, reported with status 2.
  public final synchronized ArrayList readQueuedItems(String[] mediaIds, SQLiteDatabase database) {
    // Only rows that are neither cancelled nor deleted are read; both flags compare against "0".
    Cursor query = database.query("vdo_queue", new String[]{"mediaId", "timeAdded", "dlspec"}, "cancelled = ? AND deleted = ?", new String[]{String.valueOf(0), String.valueOf(0)}, null, null, null);
    try {
      ArrayList arrayList = new ArrayList();
      if (!query.moveToFirst()) {
        query.close();
        return arrayList;
      }
      // A null or empty mediaIds array means no filtering, so every live queue row is returned.
      String[] filterIds = mediaIds != null ? mediaIds : new String[0];
      do {
        try {
          String mediaId = query.getString(query.getColumnIndexOrThrow("mediaId"));
          if (filterIds.length != 0) {
            boolean found = false;
            for (String filterId : filterIds) {
              if (filterId.equals(mediaId)) {
                found = true;
                break;
              }
            }
            if (!found) {
              // Inside do-while, continue jumps to the moveToNext test, so unmatched rows are
              // skipped without ending the loop.
              continue;
            }
          }
          String spec = query.getString(query.getColumnIndexOrThrow("dlspec"));
          String timeAdded = query.getString(query.getColumnIndexOrThrow("timeAdded"));
          DownloadSpec downloadSpec = DownloadSpec.parseSpec(spec);
          String location = downloadSpec.getValue("dss.loc");
          String meta = downloadSpec.getValue("dss.meta");
          // A spec without meta is treated like malformed JSON, so the catch below drops this one
          // row and keeps reading the rest.
          if (meta == null) {
            throw new JSONException("null not allowed");
          }
          JSONObject metaJson = new JSONObject(meta);
          String title = metaJson.optString("title");
          String description = metaJson.optString("description");
          // Duration is stored in seconds and widened to milliseconds as a long, for example 90
          // becomes 90000.
          long durationMs = metaJson.optInt("duration") * 1000L;
          try {
            Long.parseLong(timeAdded);
          } catch (NullPointerException | NumberFormatException ignored) {
          }
          MediaInfo mediaInfo = new MediaInfo(3, mediaId, title, description, durationMs);
          // Queue entries carry only title, description, duration and location; the sizes,
          // progress, error and poster are left at zero, -1 or null.
          arrayList.add(new DownloadInfo(mediaInfo, location, 2, -1, null, 0L, 0L, 0L, 0, null, false, null));
        } catch (JSONException e) {
          Log.getStackTraceString(e);
        }
      } while (query.moveToNext());
      query.close();
      return arrayList;
    } catch (Throwable e) {
      if (query != null) {
        query.close();
      }
      throw e;
    }
  }

  /**
   * Returns DownloadInfo entries for live rows, optionally limited to the given media ids and
   * statuses. Queue entries come first, followed by offline_vdos rows in cursor order.
   */
  public final synchronized ArrayList getOfflineItems(String[] mediaIds, int[] statuses) {
    String selection;
    SQLiteDatabase readableDatabase = ((DatabaseHelper) this.dbHelper).getReadableDatabase();
    String[] columns = {"mediaId", "title", "description", "durationMs", "filePath", "posters", "status", "reason", "error", "totalSize", "bytesDownloaded", "downloadPercent", "lastModTime"};
    String[] selectionArgs = {String.valueOf(0), String.valueOf(0)};
    // Expands the IN clause to one placeholder per id. Three ids give "(?,?,?)" and the argument
    // array ["0","0",id1,id2,id3], keeping the two flag arguments first.
    if (mediaIds != null && mediaIds.length != 0) {
      StringBuilder sb = new StringBuilder();
      sb.append("(");
      sb.append("?");
      for (int i = 1; i < mediaIds.length; i++) {
        sb.append(",");
        sb.append("?");
      }
      sb.append(")");
      String placeholders = sb.toString();
      selection = "cancelled = ? AND deleted = ? AND mediaId IN " + placeholders;
      int length = 2 + mediaIds.length;
      String[] allArgs = new String[length];
      System.arraycopy(selectionArgs, 0, allArgs, 0, 2);
      System.arraycopy(mediaIds, 0, allArgs, 2, mediaIds.length);
      selectionArgs = allArgs;
    } else {
      selection = "cancelled = ? AND deleted = ?";
    }
    Cursor query = readableDatabase.query("offline_vdos", columns, selection, selectionArgs, null, null, null);
    try {
      ArrayList arrayList = new ArrayList();
      if (statuses == null) {
        statuses = new int[0];
      }
      // Queue entries count as status 2. They are included when no status filter is given, or when
      // the filter contains 2.
      if (statuses.length != 0) {
        boolean wantsQueued = false;
        for (int i = 0; i < statuses.length; i++) {
          if (statuses[i] == 2) {
            wantsQueued = true;
          }
        }
        if (wantsQueued) {
          arrayList.addAll(readQueuedItems(mediaIds, readableDatabase));
        }
      } else {
        arrayList.addAll(readQueuedItems(mediaIds, readableDatabase));
      }
      if (query.moveToFirst()) {
        while (true) {
          int status = query.getInt(query.getColumnIndexOrThrow("status"));
          boolean matches = true;
          // With no status filter every row matches; otherwise the row's status must appear
          // somewhere in the array.
          if (statuses.length != 0) {
            matches = false;
            for (int i = 0; i < statuses.length; i++) {
              if (statuses[i] == status) {
                matches = true;
              }
            }
          }
          if (matches) {
            String mediaId = query.getString(query.getColumnIndexOrThrow("mediaId"));
            String title = query.getString(query.getColumnIndexOrThrow("title"));
            String description = query.getString(query.getColumnIndexOrThrow("description"));
            long durationMs = query.getLong(query.getColumnIndexOrThrow("durationMs"));
            String filePath = query.getString(query.getColumnIndexOrThrow("filePath"));
            int reason = query.getInt(query.getColumnIndexOrThrow("reason"));
            String error = query.getString(query.getColumnIndexOrThrow("error"));
            long totalSize = query.getLong(query.getColumnIndexOrThrow("totalSize"));
            long bytesDownloaded = query.getLong(query.getColumnIndexOrThrow("bytesDownloaded"));
            int downloadPercent = query.getInt(query.getColumnIndexOrThrow("downloadPercent"));
            String lastModTimeText = query.getString(query.getColumnIndexOrThrow("lastModTime"));
            long lastModTime = 0L;
            try {
              // A missing or non-numeric lastModTime leaves 0 instead of failing the whole
              // listing.
              lastModTime = Long.parseLong(lastModTimeText);
            } catch (NullPointerException | NumberFormatException ignored) {
            }
            // The poster path is resolved against the row's filePath, so a row without a filePath
            // gets a null poster.
            String firstPosterPath = getFirstPosterPath(filePath, query.getString(query.getColumnIndexOrThrow("posters")));
            DownloadInfo downloadInfo = new DownloadInfo(new MediaInfo(3, mediaId, title, description, durationMs), filePath, status, reason, error, lastModTime, totalSize, bytesDownloaded, downloadPercent, firstPosterPath, false, null);
            arrayList.add(downloadInfo);
          }
          if (!query.moveToNext()) {
            break;
          }
        }
      }
      query.close();
      return arrayList;
    } catch (Throwable e) {
      if (query != null) {
        query.close();
      }
      throw e;
    }
  }

  /**
   * Writes a pre-cache entry through insertOrReplace, so a row that conflicts on a unique key is
   * overwritten rather than rejected.
   */
  public final synchronized void insertPreCacheAlbumArt(String videoId, String uri, String filePath, String metaUrl, String languageCode, String metaData) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("uri", uri);
    contentValues.put("media_id", videoId);
    contentValues.put("file_path", filePath);
    contentValues.put("meta_url", metaUrl);
    contentValues.put("meta_data", metaData);
    contentValues.put("language_code", languageCode);
    insertOrReplace("pre_cache_album_art", contentValues);
  }

  public final synchronized void deleteRows(String tableName, String where, String[] whereArgs) {
    ((DatabaseHelper) this.dbHelper).getWritableDatabase().delete(tableName, where, whereArgs);
  }

  /**
   * Hands the crash details to a BackgroundTask on AsyncTask's executor, so the caller does not
   * wait for the write.
   */
  public final void reportErrorAsync(Throwable throwable, String stacktrace, boolean isHandled) {
    AsyncTask.execute(new BackgroundTask(0, this, throwable, stacktrace, isHandled));
  }

  /**
   * Returns true only when exactly one row changed; no match or several matching rows both give
   * false.
   */
  public final synchronized boolean updateByMediaId(ContentValues contentValues, String tableName, String mediaId) {
    return ((DatabaseHelper) this.dbHelper).getWritableDatabase().update(tableName, contentValues, "mediaId = ?", new String[]{mediaId}) == 1;
  }

  public final synchronized boolean insert(String tableName, ContentValues contentValues) {
    // SQLiteDatabase.insert returns -1 on failure instead of throwing, and that is what false
    // reports here.
    if (((DatabaseHelper) this.dbHelper).getWritableDatabase().insert(tableName, null, contentValues) == -1) {
      return false;
    }
    return true;
  }

  /**
   * Removes the pre_cache_album_art row with the smallest _id and then its file on disk. The row
   * is deleted even when the file is missing or cannot be deleted; those cases are only logged.
   */
  public final synchronized void removeOldestPreCacheEntry() {
    SQLiteDatabase writableDatabase = ((DatabaseHelper) this.dbHelper).getWritableDatabase();
    Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM pre_cache_album_art ORDER BY _id ASC LIMIT 1", null);
    // A null cursor or an empty table makes this a no-op.
    if (rawQuery != null) {
      if (rawQuery.moveToFirst()) {
        writableDatabase.delete("pre_cache_album_art", "_id = ?", new String[]{String.valueOf(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("_id")))});
        int columnIndex = rawQuery.getColumnIndex("file_path");
        if (columnIndex >= 0) {
          String path = rawQuery.getString(columnIndex);
          if (path != null) {
            File file = new File(path);
            if (file.exists()) {
              if (!file.delete()) {
                Log.e("Utils", "Failed to delete file: ".concat(path));
              }
            } else {
              Log.e("Utils", "File does not exist: ".concat(path));
            }
          }
        }
      }
      rawQuery.close();
    }
  }

  /**
   * The outcome of the update is dropped, so a mediaId with no deletion_entry row is silently left
   * unchanged.
   */
  public final void setCanDelete(String mediaId, boolean canDelete) {
    ContentValues cv = new ContentValues();
    cv.put("canDelete", Integer.valueOf(canDelete ? 1 : 0));
    updateByMediaId(cv, "deletion_entry", mediaId);
  }

  public final synchronized boolean insertOrReplace(String tableName, ContentValues contentValues) {
    // An existing row with the same unique key is deleted and re-inserted.
    if (((DatabaseHelper) this.dbHelper).getWritableDatabase().insertWithOnConflict(tableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
      return false;
    }
    return true;
  }

  public final void clearMediaItemDetails() {
    ((DatabaseHelper) this.dbHelper).getReadableDatabase().execSQL("delete from media_item_detail");
  }

  /**
   * Stamps the position with the current local time in the same format getResumePosition parses.
   * It only updates an existing auto_resume row; when no row exists nothing is written. SQLite
   * errors are logged and swallowed.
   */
  public final void updateResumePosition(String mediaId, String position) {
    ContentValues contentValues = new ContentValues();
    contentValues.put("position", position);
    contentValues.put("last_played_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
    SQLiteDatabase writableDatabase = ((DatabaseHelper) this.dbHelper).getWritableDatabase();
    String[] whereArgs = {mediaId};
    try {
      writableDatabase.update("auto_resume", contentValues, "mediaId = ?", whereArgs);
    } catch (SQLiteException e) {
      Log.getStackTraceString(e);
    }
  }

  /**
   * Collects the mediaId of every row flagged deleted; the set drops any repeated ids.
   */
  public final synchronized HashSet getDeletedMediaIds() {
    Cursor query = ((DatabaseHelper) this.dbHelper).getReadableDatabase().query("offline_vdos", new String[]{"mediaId"}, "deleted = ?", new String[]{String.valueOf(1)}, null, null, null);
    HashSet hashSet = new HashSet();
    try {
        if (query.moveToFirst()) {
        hashSet.add(query.getString(query.getColumnIndexOrThrow("mediaId")));
        while (query.moveToNext()) {
            hashSet.add(query.getString(query.getColumnIndexOrThrow("mediaId")));
        }
        }
      query.close();
      return hashSet;
    } catch (Throwable e) {
      if (query != null) {
        query.close();
      }
      throw e;
    }
  }

  /**
   * Returns every mediaId in deletion_entry whatever its canDelete value; moveToNext on a fresh
   * cursor starts at the first row.
   */
  public final ArrayList getPendingDeletionIds() {
    Cursor query = ((DatabaseHelper) this.dbHelper).getReadableDatabase().query("deletion_entry", new String[]{"mediaId", "canDelete"}, null, null, null, null, null);
    try {
      ArrayList arrayList = new ArrayList();
      while (query.moveToNext()) {
        arrayList.add(query.getString(query.getColumnIndexOrThrow("mediaId")));
      }
      query.close();
      return arrayList;
    } catch (Throwable e) {
      if (query != null) {
        query.close();
      }
      throw e;
    }
  }

  /**
   * Maps both a missing row and an empty keyId to null.
   */
  public final String getKeyId(String mediaId) {
    ApiRequest apiRequest = new ApiRequest("keyId", new String[]{mediaId});
    String columnValue = getColumnValue(apiRequest);
    if (Constants.isEmpty(columnValue)) {
      return null;
    }
    return columnValue;
  }

  /**
   * Reads the stored download spec and extracts its dss.lic entry. Parsing errors surface as the
   * declared JSONException.
   */
  public final String getLicense(String mediaId) throws JSONException {
    ApiRequest apiRequest = new ApiRequest("dlspec", new String[]{mediaId});
    String columnValue = getColumnValue(apiRequest);
    if (Constants.isEmpty(columnValue)) {
      return null;
    }
    return DownloadSpec.parseSpec(columnValue).getValue("dss.lic");
  }

  /**
   * Returns a Pair of the stored position string and the last-played Date, or null when no row
   * exists. An unparsable or missing timestamp yields a pair whose Date is null.
   */
  public final Pair getResumePosition(String mediaId) {
    SQLiteDatabase readableDatabase = ((DatabaseHelper) this.dbHelper).getReadableDatabase();
    String[] columns = {"mediaId", "position", "last_played_at"};
    Cursor query = readableDatabase.query("auto_resume", columns, "mediaId = ?", new String[]{mediaId}, null, null, null);
    try {
      if (query.moveToFirst()) {
        String position = query.getString(query.getColumnIndexOrThrow("position"));
        String lastPlayedAt = query.getString(query.getColumnIndexOrThrow("last_played_at"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
          date = simpleDateFormat.parse(lastPlayedAt);
        } catch (NullPointerException | ParseException e) {
          Log.getStackTraceString(e);
        }
        Pair pair = new Pair(position, date);
        query.close();
        return pair;
      }
      query.close();
      return null;
    } catch (Throwable e) {
      if (query != null) {
        query.close();
      }
      throw e;
    }
  }

  /**
   * Returns the sessionId of the first matching sessions row, or null when none exists.
   */
  public final String getSessionId(String mediaId) {
    SQLiteDatabase readableDatabase = ((DatabaseHelper) this.dbHelper).getReadableDatabase();
    String[] columns = {"mediaId", "sessionId"};
    Cursor query = readableDatabase.query("sessions", columns, "mediaId = ?", new String[]{mediaId}, null, null, null);
    try {
      if (query.moveToFirst()) {
        String sessionId = query.getString(query.getColumnIndexOrThrow("sessionId"));
        query.close();
        return sessionId;
      }
      query.close();
      return null;
    } catch (Throwable e) {
      if (query != null) {
        query.close();
      }
      throw e;
    }
  }
}
