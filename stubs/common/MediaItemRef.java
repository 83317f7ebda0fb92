// Stand-in for media3's PlayerId: only the members the code calls.
package common;

public final class MediaItemRef {
}
