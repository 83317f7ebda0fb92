// Stand-in for datatransport's SchemaManager (com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager): an events database that nothing is written to.
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDatabase extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 7;

    public EventDatabase(int schemaVersion, Context context, String name) {
        super(context, name, null, schemaVersion);
    }

    /**
     * Creates no tables, unlike SchemaManager, which builds the events schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
