// Stand-in for a class of media3's TS payload readers that the code names H1.H265Reader: only the members the code calls.
package H1;

public class H265Reader {
    public H265Reader(Object... args) {
    }
}
