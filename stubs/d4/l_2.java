// Stand-in for Play Integrity's StandardIntegrityTokenProvider under its shrunk name: client, session token and cloud project number.
package d4;

public final class l_2 {
    public final IntegrityClient a;
    public final Object b;
    public final long c;

    public l_2(IntegrityClient client, Object sessionToken, long cloudProjectNumber) {
        this.a = client;
        this.b = sessionToken;
        this.c = cloudProjectNumber;
    }
}
