// Stand-in for AndroidX's SupportSQLiteOpenHelper (androidx.sqlite.db.SupportSQLiteOpenHelper).
package db;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
