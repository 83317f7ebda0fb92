// Stand-in for AndroidX media's MediaDescriptionCompat: only the members the code calls.
package L1;

public final class P_2 {
    public final String s;

    public P_2(String mediaId) {
        this.s = mediaId;
    }
}
