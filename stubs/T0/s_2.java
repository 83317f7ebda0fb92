// Stand-in for media3's LoadEventInfo (androidx.media3.exoplayer.source.LoadEventInfo): only the members the code calls.
package T0;

public final class s_2 {
}
