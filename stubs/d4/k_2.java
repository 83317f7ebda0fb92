// Stand-in for Play Integrity's StandardIntegrityToken under its shrunk name: the token text.
package d4;

public final class k_2 {
    public String a;
}
