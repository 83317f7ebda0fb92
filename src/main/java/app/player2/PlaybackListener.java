/*
 * Callbacks a player controller sends to its listeners as media changes, loads and prepares, as
 * buffering, seeking, state, speed and tracks change, on errors and warnings, at playback end and
 * for subtitle cues.
 */
package app.player2;

import player.model.ErrorInfo;
import player.model.PlayerOption;
import player.model.Track;

public interface PlaybackListener {

    void onMediaChanged(MediaItem mediaItem);
    void onMediaLoaded(MediaItem mediaItem);
    void onMediaPrepared(MediaItem mediaItem);
    void onBufferUpdate(long bufferTime);

    void onSeek(long position);

    void onPlaybackStateChanged(int playbackState, boolean playWhenReady);

    void onPlaybackSpeedChanged(float newPlaybackSpeed);

    void onTracksChanged(Track[] availableTracks, Track[] selectedTracks);

    void onMediaError(MediaItem mediaItem, ErrorInfo errorInfo);

    void onMediaWarning(MediaItem mediaItem, ErrorInfo errorInfo);

    void onPlaybackEnded();

    void onSubtitleCues(PlayerOption event);
}
