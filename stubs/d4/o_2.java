// Stand-in for Play Integrity's prepare-token response under its shrunk name: the session token.
package d4;

public final class o_2 {
    public String a;
}
