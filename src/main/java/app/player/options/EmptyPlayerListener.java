/*
 * Implements every S_2 callback as a no-op except u, which prints the stack trace of the
 * PlaybackException it receives. It keeps no state, so one instance can be shared wherever an S_2
 * is needed and only error output through u is wanted.
 */
package app.player.options;

import java.util.List;

import v0.MediaItem;
import v0.MediaMetadata;
import metadata.Metadata;
import media.PlaybackException;
import v0.PlaybackParameters;
import v0.PlayerCommands;
import v0.Q_2;
import v0.S_2;
import media.PositionInfo;
import v0.Timeline;
import v0.TrackSelectionParameters;
import media.Tracks;
import v0.VideoSize;

public final class EmptyPlayerListener implements S_2 {
    /**
     * Empty body: the event is dropped with no effect, as in every callback of this class other
     * than u.
     */
    @Override
    public final void A(int value, boolean flag) {
    }

    @Override
    public final void C(float value) {
    }

    @Override
    public final void D(Timeline timeline, int value) {
    }

    @Override
    public final void F(int value) {
    }

    @Override
    public final void G(long value) {
    }

    @Override
    public final void I(TrackSelectionParameters tracks) {
    }

    @Override
    public final void J(v0.e_2 playerCommands) {
    }

    @Override
    public final void K(PositionInfo positionInfo, PositionInfo positionInfo2, int value) {
    }

    @Override
    public final void N(boolean flag) {
    }

    @Override
    public final void O(int first, int second) {
    }

    /**
     * P also receives a PlaybackException but ignores it; only u reports one.
     */
    @Override
    public final void P(PlaybackException playbackException) {
    }

    @Override
    public final void Q(Tracks trackSelectionList) {
    }

    @Override
    public final void V(MediaMetadata playbackFormat) {
    }

    @Override
    public final void X(MediaItem mediaItem, int value) {
    }

    @Override
    public final void Y(int value, boolean flag) {
    }

    @Override
    public final void Z(PlayerCommands mediaMetadata) {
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
    public final void d(VideoSize videoSize) {
    }

    @Override
    public final void e(Metadata cue) {
    }

    @Override
    public final void h(x0.CueGroup cues) {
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
    public final void n(media.DeviceInfo format) {
    }

    @Override
    public final void o(long value) {
    }

    @Override
    public final void p(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void r(int value) {
    }

    /**
     * printStackTrace writes to standard error and nothing is rethrown, so the caller carries on
     * after the report; a null argument would throw NullPointerException here.
     */
    @Override
    public final void u(PlaybackException playbackException) {
        playbackException.printStackTrace();
    }

    @Override
    public final void v(MediaMetadata playbackFormat) {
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
