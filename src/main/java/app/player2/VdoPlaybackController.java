/*
 * Contract for a player driven through listeners: listeners are added and removed, media is set by
 * item or loaded by OTP, and playback is controlled with prepare, play-when-ready, seek, speed,
 * stop and release, while position, duration, buffer, volume, tracks, state and errors are
 * queried.
 */
package app.player2;

import app.subtitle.SubtitleParseListener;

import player.model.MediaInfo;
import player.model.PlayerOption;
import player.model.Track;

public interface VdoPlaybackController {

    void addListener(PlaybackListener listener);

    void removeListener(PlaybackListener listener);

    Object getOption(String optionName);

    void loadOtp(String otp, SubtitleParseListener listener);

    void setMedia(MediaItem item);

    boolean isPlaying();

    Table getRenderer();

    void setPlayWhenReady(boolean play);

    // isFinished() reports the play-when-ready flag under its first-commit name.
    default boolean getPlayWhenReady() {
        return isFinished();
    }

    // No ads are inserted by these players.
    default boolean isPlayingAd() {
        return false;
    }

    void seekTo(long timeMs);

    long getCurrentPosition();

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    void prepare();

    MediaInfo getPlayerError();

    boolean isFinished();

    boolean isReady();

    boolean isLive();

    void stop();

    long getDuration();

    long getBufferedPosition();

    void release();

    int getVolume();

    Track[] getSelectedTracks();

    void selectTracks(Track[] tracks);

    Track[] getAvailableTracks();

    int getState();

    PlayerOption getStreamInfo();

}
