// Stand-in for media3's WebvttCueInfo: only the members the code calls.
package webvtt;

public final class CueInfo {
    public v0.Cue cue;
}
