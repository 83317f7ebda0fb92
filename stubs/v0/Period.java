// Stand-in for media3's Timeline.Period (androidx.media3.common.Timeline.Period): only the members the code calls.
package v0;

public final class Period {
    public long durationUs;
    public long positionInWindowUs;
}
