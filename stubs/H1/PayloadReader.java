// Stand-in for media3's TsPayloadReader.
package H1;

public interface PayloadReader {
}
