// Stand-in for datatransport's EncodedPayload: only the members the code calls.
package J2;

public final class l_2 {
    public final G2.b_2 a;
    public final byte[] b;

    public l_2(G2.b_2 encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
