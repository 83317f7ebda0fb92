// Stand-in for media3's Extractor as the extension loader builds it.
package b1;

public interface n_2 {
}
