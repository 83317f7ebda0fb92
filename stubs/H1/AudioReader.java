// Stand-in for a class of media3's TS payload readers that the code names H1.AudioReader: only the members the code calls.
package H1;

public class AudioReader {
    public AudioReader(Object... args) {
    }
}
