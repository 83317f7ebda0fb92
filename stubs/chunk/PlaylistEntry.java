// Stand-in for media3's HlsMultivariantPlaylist variant entry: only the members the code calls.
package chunk;

public final class PlaylistEntry {
    public Object uri;
}
