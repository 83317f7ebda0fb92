// Stand-in for media3's ExoPlayerImpl.ComponentListener (androidx.media3.exoplayer.ExoPlayerImpl): the player it serves.
package exo;

import E0.J_2;

public final class ComponentListener {
    public final J_2 player;

    public ComponentListener(J_2 player) {
        this.player = player;
    }
}
