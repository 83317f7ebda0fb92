// Stand-in for the second value that app.media.ApiRequest's two-source provider hands on (library not identified).
package encoding;

public final class EncoderSettings {
}
