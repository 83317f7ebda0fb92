// Stand-in for a class of media3's TS payload readers that the code names H1.Ac3Reader: only the members the code calls.
package H1;

public class Ac3Reader {
    public Ac3Reader(Object... args) {
    }
}
