// Stand-in for media3's AnalyticsListener with Player.Listener (androidx.media3.exoplayer.analytics.AnalyticsListener),
// as the engine side reads it: no-op callbacks that the code overrides.
package media;

import java.io.IOException;
import java.util.List;

import integrity.helper.TrackInfo;
import metadata.Metadata;
import sessions.SessionEvent;
import source.MediaSource;
import v0.AudioFormat;
import v0.Cue;
import v0.MediaItem;
import v0.MediaMetadata;
import v0.PlaybackParameters;
import v0.PlayerCommands;
import v0.Timeline;
import v0.TrackSelectionParameters;
import v0.VideoSize;
import x0.CueGroup;

public interface PlayerListener {
    default void onContentPositionChanged(long positionMs) {}

    /**
     * Takes an int, where media3's Player.Listener passes this position as a long.
     */
    default void onMaxSeekToPreviousPositionChanged(int positionMs) {}

    default void onSeekBackIncrementChanged(long incrementMs) {}

    default void onSeekForwardIncrementChanged(long incrementMs) {}

    default void onRenderError(PlaybackException error) {}

    default void onSkipSilenceChanged(int sessionId, boolean enabled) {}

    default void onPlayerError(PlaybackException error) {}

    default void onPlayingStateChanged(boolean playing) {}

    default void onPlayerErrorChanged(PlaybackException error) {}

    default void onPlaybackErrorChanged(PlaybackException error) {}

    default void onVolumeChanged(float volume) {}

    default void onMetadata(Metadata metadata) {}

    default void onLoadError(MediaSource source, IOException error) {}

    default void onSkipSilenceChanged(boolean enabled) {}

    default void onVideoCodecError(String codec) {}

    default void onAudioCodecError(String codec) {}

    default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    default void onSessionEvent(int windowIndex, long timeMs, SessionEvent event) {}

    default void onSessionEventWithSource(SessionEvent event, MediaSource source) {}

    default void onCueChanged(Cue cue) {}

    default void onCues(CueGroup cueGroup) {}

    default void onSeekProcessed() {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    default void onMediaMetadataChanged(MediaMetadata metadata) {}

    default void onPlaylistMetadataChanged(MediaMetadata metadata) {}

    default void onPlaybackFormatChanged(PlaybackFormat format) {}

    default void onSelectionOptionsChanged(TrackSelectionParameters parameters) {}

    default void onPlaybackStateChanged(int state) {}

    default void onPositionChanged(PositionInfo position, int reason) {}

    default void onRepeatModeChanged(int repeatMode, int reason) {}

    default void onSurfaceSizeChanged(VideoSize size) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onAvailableCommandsChanged(PlayerCommands commands) {}

    default void onAudioSessionIdChanged(int sessionId) {}

    default void onCuesChanged(List cues) {}

    default void onIsPlayingChanged(boolean playing) {}

    default void onLoadingChanged(boolean loading) {}

    default void onMediaItemTransition(MediaItem item, int reason) {}

    /**
     * Takes the reason first, unlike media3's Player.Listener, which passes playWhenReady and then
     * the reason.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    default void onPlaybackSuppressionReasonChanged(int reason) {}

    default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}

    default void onPositionDiscontinuity(int reason) {}

    default void onShuffleModeEnabledChanged(boolean enabled) {}

    default void onTracksChanged(Tracks tracks) {}

    default void onTracksChanged(TrackGroupArray groups, TrackInfo selections) {}

    default void onAudioFormatChange(AudioFormat format) {}

    default void onVideoSizeChanged(VideoSize size) {}

    default void onUpdate() {}
}
