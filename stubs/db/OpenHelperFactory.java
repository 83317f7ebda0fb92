// Stand-in for AndroidX's SupportSQLiteOpenHelper.Factory (androidx.sqlite.db.SupportSQLiteOpenHelper.Factory).
package db;

public interface OpenHelperFactory {
    OpenHelper create(Configuration configuration);
}
