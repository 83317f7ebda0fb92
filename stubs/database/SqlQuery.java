// Stand-in for Room's RoomSQLiteQuery (androidx.room.RoomSQLiteQuery): only the members the code calls; the WorkManager
// stand-in keeps its rows in memory, so nothing is bound.
package database;

public final class SqlQuery {
    public static SqlQuery acquire(String sql, int argumentCount) {
        return new SqlQuery();
    }

    public void bindNull(int index) {
    }

    public void bindString(String value, int index) {
    }

    public void release() {
    }
}
