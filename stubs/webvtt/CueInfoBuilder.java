// Stand-in for media3's WebvttCueParser.WebvttCueInfoBuilder: only the members the code calls.
package webvtt;

public final class CueInfoBuilder {
    public CharSequence text;

    public v0.Cue.Builder toBuilder() {
        v0.Cue.Builder builder = new v0.Cue.Builder();
        builder.text = text;
        return builder;
    }
}
