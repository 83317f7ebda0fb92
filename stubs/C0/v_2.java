// Stand-in for media3's LeastRecentlyUsedCacheEvictor.
package C0;

public final class v_2 {
}
