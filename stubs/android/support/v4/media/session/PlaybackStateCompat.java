// Stand-in for AndroidX media's PlaybackStateCompat: hands on to android.media.session.PlaybackState.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    public final int s;
    public final long t;
    public final float v;
    public final long w;
    public final long x;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
                               CharSequence errorMessage, long updateTime, List customActions, long activeItemId,
                               Bundle extras) {
        this.s = state;
        this.t = position;
        this.v = speed;
        this.w = actions;
        this.x = updateTime;
    }

    public PlaybackState toPlatform() {
        return new PlaybackState.Builder().setState(s, t, v, x).setActions(w).build();
    }
}
