// Stand-in for the first value that app.media.ApiRequest's two-source provider hands on (library not identified).
package encoding;

public final class EncoderOptions {
}
