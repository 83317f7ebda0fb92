// Stand-in for media3's Extractor: only the members the code calls.
package extractor;

public interface Extractor {
    default Extractor getImplementation() {
        return this;
    }
}
