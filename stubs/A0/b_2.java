// Stand-in for media3's DatabaseProvider: only the members the code calls.
package A0;

import android.database.sqlite.SQLiteDatabase;

public interface b_2 {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
