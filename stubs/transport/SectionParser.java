// Stand-in for media3's SectionReader: only the members the code calls.
package transport;

public final class SectionParser {
    public final Object reader;

    public SectionParser(Object reader) {
        this.reader = reader;
    }
}
