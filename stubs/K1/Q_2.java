// Stand-in for media3-session's MediaControllerImplBase: only the members the code calls.
package K1;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import v0.PlayerCommands;

public final class Q_2 implements w_2 {
    public final x_2 a;
    public final int c = 0;
    public final Events i = new Events();
    public final List k = new ArrayList();
    public final List<b_2> p = new ArrayList<>();
    public ImmutableList q = ImmutableList.of();
    public D1_2 r = D1_2.b;
    public PlayerCommands s;
    public PlayerCommands t;
    public PlayerCommands u;
    public t1_2 o = new t1_2();
    public t1_2 B;
    public r1_2 C;
    boolean connected;

    public Q_2(x_2 controller) {
        this.a = controller;
    }

    /**
     * Returns the session's commands unchanged and ignores the controller's, while media3 returns
     * the intersection of the two.
     */
    public static PlayerCommands V(PlayerCommands sessionCommands, PlayerCommands controllerCommands) {
        return sessionCommands;
    }

    @Override
    public boolean r() {
        return connected;
    }

    @Override
    public D1_2 Q() {
        return r;
    }

    @Override
    public ListenableFuture R(C1_2 command, Bundle args) {
        // Every custom command completes at once with code -6 and is never sent to a session,
        // unlike media3.
        return Futures.immediateFuture(new G1_2(-6));
    }

    public void g0(t1_2 oldInfo, t1_2 newInfo, Integer timelineReason, Integer playWhenReadyReason,
                   Integer discontinuityReason, Integer transitionReason) {
    }

    public static final class Events {
        public void f(int eventFlag, Object event) {
        }
    }
}
