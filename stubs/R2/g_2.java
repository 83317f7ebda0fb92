// Stand-in for datatransport's SQLiteEventStore under its shrunk name: the same store as R2.SQLiteEventStore.
package R2;

public class g_2 extends SQLiteEventStore {
}
