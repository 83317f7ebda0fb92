/*
 * Immutable bundle of one playback request: the item, its JSON payload, tracks, DRM data, load
 * options and display settings. HlsSessionPlayer.onInitParams reads the item, payload, options and
 * drmInfo from it.
 */
package app.playback;

import app.player2.MediaItem;
import R0.d_2;
import player.model.Track;

public final class PlaybackInfo {

	public final MediaItem mediaInfo;
	public final String jsonPayload;
	public final int bitrate;
	public final String description;
	public final Track[] tracks;
	public final String language;
	public final boolean live;
	public final String contentId;
	public final d_2 drmInfo;
	public final LoadState options;
	public final float speed;
	public final boolean autoPlay;
	public final String posterUrl;
	public final String subtitleUrl;
	public final boolean hasSubtitles;

	/**
	 * Argument order differs from field order. live comes twelfth, after autoPlay, and thumbnail
	 * is stored as posterUrl.
	 */
	public PlaybackInfo(MediaItem mediaInfo, String jsonPayload, int bitrate, String description, Track[] tracks, String language, String contentId, d_2 drmInfo, LoadState options, float speed, boolean autoPlay, boolean live, String thumbnail, String subtitleUrl, boolean hasSubtitle) {
		this.mediaInfo = mediaInfo;
		this.jsonPayload = jsonPayload;
		this.bitrate = bitrate;
		this.description = description;
		this.tracks = tracks;
		this.language = language;
		this.live = live;
		this.contentId = contentId;
		this.drmInfo = drmInfo;
		this.options = options;
		this.speed = speed;
		this.autoPlay = autoPlay;
		this.posterUrl = thumbnail;
		this.subtitleUrl = subtitleUrl;
		this.hasSubtitles = hasSubtitle;
	}
}
