// Stand-in for media3's SubtitleParser (androidx.media3.extractor.text.SubtitleParser): only the members the code calls.
package text;

public interface TextRenderer {
    void parseSubtitles(byte[] data, int offset, int length, Extractor extractor, y0.Provider output);

    int getPriority();

    default Subtitle decodeSubtitle(byte[] data, int offset, int length) {
        return null;
    }
}
