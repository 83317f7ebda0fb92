// Stand-in for a class of media3's TS payload readers that the code names H1.DvbSubReader: only the members the code calls.
package H1;

public class DvbSubReader {
    public DvbSubReader(Object... args) {
    }
}
