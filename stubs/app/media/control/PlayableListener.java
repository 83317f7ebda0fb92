// Stand-in for media3-session's MediaSessionImpl.PlayerListener: only the members the code calls.
package app.media.control;

public final class PlayableListener {
    public final Player session;
    public final Playable player;

    public PlayableListener(Player session, Playable player) {
        this.session = session;
        this.player = player;
    }
}
