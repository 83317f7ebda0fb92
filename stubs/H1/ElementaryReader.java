// Stand-in for media3's PesReader: only the members the code calls.
package H1;

public final class ElementaryReader implements PayloadReader {
    public final Object reader;

    public ElementaryReader(Object reader) {
        this.reader = reader;
    }
}
