// Stand-in for media3-session's MediaSessionService: only the members the code calls.
package app.media.control;

import android.app.Service;

public abstract class PlaybackService extends Service {
}
