// Stand-in for datatransport's event metadata row (SQLiteEventStore.Metadata): a name and a value.
package R2;

public final class f_2 {
    public final String a;
    public final String b;

    public f_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
