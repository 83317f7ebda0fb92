// Stand-in for datatransport's Uploader under its shrunk name: its event store and its metrics store.
package Q2;

public final class h_2 {
    public Object c;
    public Object i;
}
