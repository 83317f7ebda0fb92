// Stand-in for media3's Player.Listener (androidx.media3.common.Player.Listener): only the callbacks the code uses.
package v0;

import java.util.List;

import media.PositionInfo;
import media.DeviceInfo;
import media.PlaybackException;
import media.Tracks;
import metadata.Metadata;

public interface S_2 {
    default void A(int reason, boolean playWhenReady) {}

    default void C(float volume) {}

    default void D(Timeline timeline, int reason) {}

    default void F(int playbackState) {}

    default void G(long seekBackIncrementMs) {}

    default void I(TrackSelectionParameters parameters) {}

    default void J(e_2 audioAttributes) {}

    default void K(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

    default void N(boolean shuffleModeEnabled) {}

    default void O(int width, int height) {}

    default void P(PlaybackException error) {}

    default void Q(Tracks tracks) {}

    default void V(MediaMetadata mediaMetadata) {}

    default void X(MediaItem mediaItem, int reason) {}

    default void Y(int volume, boolean muted) {}

    default void Z(PlayerCommands availableCommands) {}

    default void a(boolean skipSilenceEnabled) {}

    default void a0(boolean isPlaying) {}

    default void b(List cues) {}

    default void c(int reason, boolean playWhenReady) {}

    default void d(VideoSize videoSize) {}

    default void e(Metadata metadata) {}

    default void h(x0.CueGroup cueGroup) {}

    default void i(int playbackSuppressionReason) {}

    default void j(long seekForwardIncrementMs) {}

    default void l(boolean isLoading) {}

    default void m(int repeatMode) {}

    default void n(DeviceInfo deviceInfo) {}

    default void o(long maxSeekToPreviousPositionMs) {}

    default void p(PlaybackParameters playbackParameters) {}

    default void r(int reason) {}

    default void u(PlaybackException error) {}

    default void v(MediaMetadata playlistMetadata) {}

    default void w(boolean isLoading) {}

    default void x() {}

    default void y(Q_2 events) {}
}
