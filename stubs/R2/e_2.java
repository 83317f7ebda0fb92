// Stand-in for datatransport's SQLiteEventStore.Function under its shrunk name.
package R2;

public interface e_2 {
    Object apply_2(Object input);
}
