// Stand-in for Cast's RemoteMediaClient under the name tracks.RemoteClient: the same client as castplayback.CastPlayer.
package tracks;

import castplayback.CastPlayer;

public final class RemoteClient extends CastPlayer {
}
