// Stand-in for a media3-session queued request: only the members the code calls.
package K1;

public final class f_2 {
}
