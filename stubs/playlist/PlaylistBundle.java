// Stand-in for media3's DefaultHlsPlaylistTracker.MediaPlaylistBundle: only the members the code calls.
package playlist;

import android.net.Uri;

public final class PlaylistBundle {
    public boolean loadPending;

    /**
     * Loads nothing, unlike media3, which requests the playlist.
     */
    public void load(boolean allowDeltaUpdates) {
    }

    public void loadNow(Uri playlistRequestUri) {
    }
}
