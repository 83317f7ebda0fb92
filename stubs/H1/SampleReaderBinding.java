// Stand-in for media3's SectionReader over a section payload reader: only the members the code calls.
package H1;

public final class SampleReaderBinding implements PayloadReader {
    public final Object reader;

    public SampleReaderBinding(Object reader) {
        this.reader = reader;
    }
}
