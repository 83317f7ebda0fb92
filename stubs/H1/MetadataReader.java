// Stand-in for a class of media3's TS payload readers that the code names H1.MetadataReader: only the members the code calls.
package H1;

public class MetadataReader {
    public MetadataReader(Object... args) {
    }
}
