// Stand-in for Play services Cast's AdBreakInfo (app.download2.ParcelCreator default kind): only the constructor the code calls.
package info;

public final class Options {
    public Options(long playbackPositionMs, String id, long durationMs, boolean watched, String[] breakClipIds,
            boolean embedded, boolean expanded) {
    }
}
