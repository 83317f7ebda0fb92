// Stand-in for media3's IcyHeaders: only the members the code calls.
package metadata;

public final class StreamHeaders {
}
