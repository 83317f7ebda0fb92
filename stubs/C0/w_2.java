// Stand-in for media3's NoOpCacheEvictor.
package C0;

public final class w_2 {
}
