// Stand-in for datatransport's Encoding: only the members the code calls.
package G2;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
