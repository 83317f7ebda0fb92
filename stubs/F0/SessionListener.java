// Stand-in for the listener that media3's error events reach in app.download2.DispatchAdapter: only the members the code calls.
package F0;

import E0.PlaybackException;

public interface SessionListener {
    default void onPlayerError(PlaybackException error) {}

    default void onError(Exception error) {}
}
