// Stand-in for media3's Metadata (androidx.media3.common.Metadata): only the members the code calls.
package metadata;

public final class Metadata {
}
