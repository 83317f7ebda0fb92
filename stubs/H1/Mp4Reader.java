// Stand-in for a class of media3's TS payload readers that the code names H1.Mp4Reader: only the members the code calls.
package H1;

public class Mp4Reader {
    public Mp4Reader(Object... args) {
    }
}
