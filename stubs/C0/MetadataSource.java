// Stand-in for media3's ContentMetadata: only the members the code calls.
package C0;

public interface MetadataSource {
}
