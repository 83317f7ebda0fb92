// Stand-in for Play Integrity's StandardIntegrityTokenRequest under its shrunk name: request hash and verdict opt-out.
package d4;

public final class p_2 {
    public final String a;
    public final f4.l_2 b;

    public p_2(String requestHash, f4.l_2 verdictOptOut) {
        this.a = requestHash;
        this.b = verdictOptOut;
    }
}
