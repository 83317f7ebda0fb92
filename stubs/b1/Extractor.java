// Stand-in for media3's Extractor as the extractor package names it.
package b1;

public interface Extractor {
}
