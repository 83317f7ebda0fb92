/*
 * Creates the tables of the offline store: downloaded media, the download queue, resume positions,
 * crash and usage logs, sessions, media details, cached album art and deletion flags. On upgrade
 * it runs the supplied column-adding statements, then runs the creates again.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens vdo_offline.db. The ALTER statements are set by OfflineDatabase and run on upgrade; a
 * column that is already there only makes its statement fail.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Each statement may be null, and onUpgrade then skips it. They must be set before the
     * database is opened at a newer version, because onUpgrade reads them at that moment.
     */
    public String addLastPlayedAtSql;
    public String addCrashDataSql;
    public String addSdkVersionSql;
    public String addIsHandledSql;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this again on an existing database without failing. An
        // existing table keeps its old columns, which is why later columns need the ALTER
        // statements.
        db.execSQL("CREATE TABLE IF NOT EXISTS offline_vdos (mediaId TEXT PRIMARY KEY, title TEXT, description TEXT, durationMs INTEGER, filePath TEXT, manifest TEXT, posters TEXT, status INTEGER, reason INTEGER, error TEXT, totalSize INTEGER, bytesDownloaded INTEGER, downloadPercent INTEGER, lastModTime TEXT, keyId TEXT, dlspec TEXT, extras TEXT, cancelled INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS vdo_queue (mediaId TEXT PRIMARY KEY, timeAdded TEXT, dlspec TEXT, cancelled INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS auto_resume (mediaId TEXT PRIMARY KEY, position TEXT, last_played_at TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS crash_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, stacktrace TEXT, timestamp TEXT, crash_data TEXT, sdk_version TEXT, is_handled INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS usage_log (class_name TEXT, method_name TEXT, count INTEGER, PRIMARY KEY (class_name, method_name))");
        db.execSQL("CREATE TABLE IF NOT EXISTS sessions (mediaId TEXT PRIMARY KEY, sessionId TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS media_item_detail (media_Id TEXT PRIMARY KEY, cs_session_id TEXT, meta_data TEXT, b64Annotations TEXT)");
        // The unique pair allows only one album-art row per media and language code.
        db.execSQL("CREATE TABLE IF NOT EXISTS pre_cache_album_art (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, media_id TEXT, file_path TEXT, meta_url TEXT, meta_data TEXT, language_code TEXT, UNIQUE (media_id, language_code))");
        db.execSQL("CREATE TABLE IF NOT EXISTS deletion_entry (mediaId TEXT PRIMARY KEY, canDelete INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each statement runs in its own try, so one failing statement does not stop the rest.
        for (String sql : new String[]{addLastPlayedAtSql, addCrashDataSql, addSdkVersionSql, addIsHandledSql}) {
            try {
                if (sql != null) {
                    db.execSQL(sql);
                }
            } catch (SQLException e) {
                // the column is already there
            }
        }
        // Runs after the ALTERs so that tables absent from the old version get created; tables
        // already there are left as they are.
        onCreate(db);
    }
}
