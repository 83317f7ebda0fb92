// Stand-in for media3-session's MediaSessionImpl: registers the session under its id and hands out its player.
package K1;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Future;

/**
 * The session registers itself in z0_2.c under a random UUID, so two sessions never clash. Media3
 * instead throws IllegalStateException when a session id is reused. Here w only marks the session
 * released and removes it from z0_2.c. v and o return an already-completed future holding a fixed
 * error code, without asking the callback.
 */
public final class o0_2 {
    public final e0_2 B;
    public final Context f;
    public final String i;
    public final I1_2 j;
    public final v0.U_2 player;
    public final Bundle A;
    public final Handler l = new Handler(Looper.getMainLooper());
    public final Callback C = new Callback();
    public final Multimap D = HashMultimap.create();
    public final Multimap E = HashMultimap.create();
    public final Controllers g = new Controllers();
    public final Controllers e = g;
    public final ImmutableList z = ImmutableList.of();
    public final Q0_2 h = new Q0_2();
    public final x1 s = new x1();
    public final boolean y = false;
    public Object k;
    public Object u;
    private boolean released;

    public o0_2(e0_2 session, Context context, v0.U_2 player, Bundle sessionExtras) {
        this.B = session;
        this.f = context;
        this.player = player;
        this.A = sessionExtras;
        this.i = UUID.randomUUID().toString();
        this.j = new I1_2(context, new ComponentName(context, context.getClass()));
        this.h.h = this;
        synchronized (z0_2.b) {
            z0_2.c.put(i, session);
        }
    }

    public static t_2 z(Future future) {
        try {
            return (t_2) future.get();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean k(x0_2 controller) {
        return false;
    }

    public boolean i(x0_2 controller) {
        return false;
    }

    public boolean j() {
        return released;
    }

    public void w() {
        released = true;
        synchronized (z0_2.b) {
            z0_2.c.remove(i);
        }
    }

    public boolean b(KeyEvent keyEvent, boolean doubleTap) {
        return false;
    }

    public x0_2 x(x0_2 controller) {
        return controller;
    }

    public v0_2 n(x0_2 controller) {
        return C.n(controller);
    }

    public void g(x0_2 controller, boolean force) {
    }

    public ListenableFuture v(x0_2 controller, String parentId, c0 params) {
        return Futures.immediateFuture(t_2.b(-6));
    }

    public ListenableFuture o(x0_2 controller, C1_2 command, Bundle args) {
        return Futures.immediateFuture(new G1_2(-6));
    }

    public static final class Callback {
        public v0_2 n(x0_2 controller) {
            return new v0_2();
        }

        public ListenableFuture q(Object session, x0_2 controller, String mediaId) {
            return Futures.immediateFuture(t_2.b(-6));
        }
    }

    public static final class Controllers {
        public final Controllers e = this;

        public void r(x0_2 controller) {
        }

        public void s(Object player, x0_2 controller) {
        }
    }
}
