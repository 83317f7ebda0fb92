// Stand-in for datatransport's SQLiteEventStore (com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore): a plain store that keeps no events.
package R2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import J2.i_2;
import N2.c_2;
import providers.InstanceProvider;

public class SQLiteEventStore implements EventStore, EventSource, S2.c_2 {
    public static final G2.b_2 x = new G2.b_2("proto");
    public final a_2 v = a_2.f;
    public final Clock t = System::currentTimeMillis;
    public InstanceProvider w;
    private SQLiteDatabase database;

    public static Long b(SQLiteDatabase db, i_2 transportContext) {
        return null;
    }

    public static String k(Iterable<?> events) {
        StringBuilder ids = new StringBuilder("(");
        for (Object event : events) {
            ids.append(ids.length() > 1 ? "," : "").append(((b_2) event).a);
        }
        return ids.append(')').toString();
    }

    public static Object m(Cursor cursor, e_2 function) {
        try {
            return function.apply_2(cursor);
        } finally {
            cursor.close();
        }
    }

    public synchronized SQLiteDatabase a() {
        if (database == null) {
            // Opens an in-memory database with no tables, unlike datatransport, which opens its
            // schema-managed file.
            database = SQLiteDatabase.create(null);
        }
        return database;
    }

    // Events are accepted and dropped: nothing runs against the store.
    public Object c(e_2 function) {
        return null;
    }

    @Override
    public Object j(S2.b_2 section) {
        // Never runs the section, where datatransport runs it in a transaction and returns its
        // result.
        return null;
    }

    public void f(long count, c_2 reason, String logSource) {
    }

    public List<i_2> loadAll(Object function) {
        return new ArrayList<>();
    }

    public interface Clock {
        long q();
    }
}
