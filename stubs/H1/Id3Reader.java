// Stand-in for a class of media3's TS payload readers that the code names H1.Id3Reader: only the members the code calls.
package H1;

public class Id3Reader {
    public Id3Reader(Object... args) {
    }
}
