package app.player.options;

import java.util.List;

import v0.E_2;
import v0.G_2;
import v0.I_2;
import v0.M_2;
import v0.N_2;
import v0.P_2;
import v0.Q_2;
import v0.S_2;
import v0.T_2;
import v0.d0_2;
import v0.i0_2;
import v0.k0_2;
import v0.n0_2;

/**
 * No-op implementation of every listener method except u, which prints the playback exception's
 * stack trace; subclass-free use lets callers register a listener that only reports errors.
 */
public final class EmptyPlayerListener implements S_2 {
    @Override
    public final void A(int value, boolean flag) {
    }

    @Override
    public final void C(float value) {
    }

    @Override
    public final void D(d0_2 timeline, int value) {
    }

    @Override
    public final void F(int value) {
    }

    @Override
    public final void G(long value) {
    }

    @Override
    public final void I(i0_2 tracks) {
    }

    @Override
    public final void J(v0.e_2 playerCommands) {
    }

    @Override
    public final void K(T_2 positionInfo, T_2 positionInfo2, int value) {
    }

    @Override
    public final void N(boolean flag) {
    }

    @Override
    public final void O(int first, int second) {
    }

    @Override
    public final void P(M_2 playbackException) {
    }

    @Override
    public final void Q(k0_2 trackSelectionList) {
    }

    @Override
    public final void V(G_2 playbackFormat) {
    }

    @Override
    public final void X(E_2 mediaItem, int value) {
    }

    @Override
    public final void Y(int value, boolean flag) {
    }

    @Override
    public final void Z(P_2 mediaMetadata) {
    }

    @Override
    public final void a(boolean flag) {
    }

    @Override
    public final void a0(boolean flag) {
    }

    @Override
    public final void b(List list) {
    }

    @Override
    public final void c(int value, boolean flag) {
    }

    @Override
    public final void d(n0_2 videoSize) {
    }

    @Override
    public final void e(I_2 cue) {
    }

    @Override
    public final void h(x0.c_2 cues) {
    }

    @Override
    public final void i(int value) {
    }

    @Override
    public final void j(long value) {
    }

    @Override
    public final void l(boolean flag) {
    }

    @Override
    public final void m(int value) {
    }

    @Override
    public final void n(v0.k_2 format) {
    }

    @Override
    public final void o(long value) {
    }

    @Override
    public final void p(N_2 playbackParameters) {
    }

    @Override
    public final void r(int value) {
    }

    /**
     * The only non-empty handler; the exception is assumed non-null, as a null argument would
     * throw here.
     */
    @Override
    public final void u(M_2 playbackException) {
        playbackException.printStackTrace();
    }

    @Override
    public final void v(G_2 playbackFormat) {
    }

    @Override
    public final void w(boolean flag) {
    }

    @Override
    public final void x() {
    }

    @Override
    public final void y(Q_2 deviceInfo) {
    }
}
