// Stand-in for media3's SubtitleExtractor.Sample (androidx.media3.extractor.text.SubtitleExtractor): a sample's time and bytes.
package y1;

public final class i_2 {
    public final long a;
    public final byte[] b;

    public i_2(long timeUs, byte[] data) {
        this.a = timeUs;
        this.b = data;
    }
}
