// Stand-in for media3-session's MediaController: binds to the session service in this process and drives its player.
package K1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import media.Tracks;

import v0.MediaItem;
import v0.PlaybackParameters;
import v0.PlayerCommands;
import v0.S_2;
import v0.Timeline;
import v0.TrackSelectionParameters;
import v0.U_2;
import v0.VideoSize;

/**
 * The controller binds to the session's service in the same process and calls that session's
 * player object directly. A binder that is not T0_2.LocalBinder, or a null session, fails the
 * future with SecurityException. Listeners are registered straight on that player, so their
 * callbacks are not moved onto the application looper as media3 does. Only Y checks the calling
 * thread, whereas media3's MediaController checks it in every player method. The connection hints
 * and bitmapLoader are dropped.
 */
public final class x_2 implements U_2 {
    public final Q_2 c;
    public final X3.e_2 d;
    public final Handler e;
    private final Context context;
    private final I1_2 token;
    private final z_2 future;
    private final CopyOnWriteArrayList<S_2> listeners = new CopyOnWriteArrayList<>();
    private U_2 player;
    private boolean bound;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            e0_2 session = binder instanceof T0_2.LocalBinder ? ((T0_2.LocalBinder) binder).service().session() : null;
            if (session == null) {
                future.failed(new SecurityException("Session rejected the connection request."));
                return;
            }
            player = session.a.player;
            for (S_2 listener : listeners) {
                player.O(listener);
            }
            c.connected = true;
            future.connected(x_2.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            release();
        }
    };

    public x_2(Context context, I1_2 token, Bundle connectionHints, X3.e_2 listener, Looper applicationLooper,
               z_2 future, Object bitmapLoader) {
        this.context = context;
        this.token = token;
        this.d = listener;
        this.e = new Handler(applicationLooper);
        this.future = future;
        this.c = new Q_2(this);
    }

    void connect() {
        Intent intent = new Intent("androidx.media3.session.MediaLibraryService").setComponent(token.a.component);
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            future.failed(new IllegalStateException("bind to " + token.a.component + " failed"));
        }
    }

    public static void W(Future<?> controllerFuture) {
        if (controllerFuture.cancel(true)) {
            return;
        }
        try {
            ((x_2) controllerFuture.get()).release();
        } catch (Exception e) {
            // a failed connection leaves nothing to release
        }
    }

    public void release() {
        if (player != null) {
            for (S_2 listener : listeners) {
                player.y(listener);
            }
            player = null;
        }
        c.connected = false;
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }

    public void Y() {
        if (Looper.myLooper() != e.getLooper()) {
            throw new IllegalStateException("MediaController method is called from a wrong thread.");
        }
    }

    @Override
    public int a() {
        return player != null ? player.a() : 1;
    }

    @Override
    public void b() {
        if (player != null) {
            player.b();
        }
    }

    @Override
    public void d(long positionMs) {
        if (player != null) {
            player.d(positionMs);
        }
    }

    @Override
    public void e(float speed) {
        if (player != null) {
            player.e(speed);
        }
    }

    @Override
    public void g(boolean playWhenReady) {
        if (player != null) {
            player.g(playWhenReady);
        }
    }

    @Override
    public boolean h() {
        return player != null && player.h();
    }

    @Override
    public void i() {
        if (player != null) {
            player.i();
        }
    }

    @Override
    public int j() {
        return player != null ? player.j() : 0;
    }

    @Override
    public long k() {
        return player != null ? player.k() : 0L;
    }

    @Override
    public Timeline l() {
        return player != null ? player.l() : Timeline.EMPTY;
    }

    @Override
    public PlaybackParameters m() {
        return player != null ? player.m() : PlaybackParameters.d;
    }

    @Override
    public void n(PlaybackParameters parameters) {
        if (player != null) {
            player.n(parameters);
        }
    }

    @Override
    public boolean r() {
        return player != null && player.r();
    }

    @Override
    public void t(TrackSelectionParameters parameters) {
        if (player != null) {
            player.t(parameters);
        }
    }

    @Override
    public void v(MediaItem mediaItem) {
        if (player != null) {
            player.v(mediaItem);
        }
    }

    @Override
    public PlayerCommands w() {
        return player != null ? player.w() : new PlayerCommands(new media.SparseFlags(new android.util.SparseBooleanArray()));
    }

    @Override
    public long x() {
        return player != null ? player.x() : -9223372036854775807L;
    }

    @Override
    public void y(S_2 listener) {
        listeners.remove(listener);
        if (player != null) {
            player.y(listener);
        }
    }

    @Override
    public void z() {
        if (player != null) {
            player.z();
        }
    }

    @Override
    public Tracks A() {
        return player != null ? player.A() : Tracks.EMPTY;
    }

    @Override
    public VideoSize D() {
        return player != null ? player.D() : VideoSize.e;
    }

    @Override
    public void H(SurfaceView surfaceView) {
        if (player != null) {
            player.H(surfaceView);
        }
    }

    @Override
    public TrackSelectionParameters K() {
        return player != null ? player.K() : TrackSelectionParameters.DEFAULT;
    }

    @Override
    public void M() {
        if (player != null) {
            player.M();
        }
    }

    @Override
    public void O(S_2 listener) {
        listeners.addIfAbsent(listener);
        if (player != null) {
            player.O(listener);
        }
    }

    @Override
    public long P() {
        return player != null ? player.P() : 0L;
    }

    @Override
    public MediaItem R() {
        return player != null ? player.R() : null;
    }
}
