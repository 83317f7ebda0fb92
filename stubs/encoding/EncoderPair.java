// Stand-in for the object that a library's two-source provider merged into app.media.ApiRequest builds (library not identified):
// only its constructor is called.
package encoding;

public final class EncoderPair {
    public EncoderPair(EncoderOptions options, EncoderSettings settings) {
    }
}
