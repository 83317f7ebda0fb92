/*
 * Immutable holder pairing a media item with a start time, session id, tracks, playback speed and
 * autoplay flag, all set once in the constructor; the tracks array is kept as passed.
 */
package app.player2;

import player.model.Track;

public final class SessionSnapshot {
    public final MediaItem item;
    public final long startTime;
    public final String sessionId;
    public final Track[] tracks;
    public final float speed;
    public final boolean autoPlay;

    public SessionSnapshot(MediaItem item, long startTime, String sessionId, Track[] tracks, float speed, boolean autoPlay) {
        this.item = item;
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.tracks = tracks;
        this.speed = speed;
        this.autoPlay = autoPlay;
    }
}
