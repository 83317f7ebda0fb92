// Stand-in for media3-session's custom-layout resolver: only the members the code calls.
package K1;

public final class MediaLayout {
    public static Object create(Object originalLayout, Object sessionToken, Object metadata) {
        return originalLayout;
    }
}
