/*
 * Prepares and runs HLS playback from a JSON payload. onInitParams reads the title, description,
 * duration, captions and manifest URL, then the media key and player options. It posts message 2
 * to mainHandler when ready, or message 1 carrying an ErrorMessage if the metadata or the key
 * fails. createMediaSource depends on that setup, since it builds the MediaItem from m3u8Url and
 * the collected captions. createErrorInfo turns a PlaybackException into a numeric id, a looked-up
 * message and ErrorDetails. availableCaptions, mainHandler, settings and the metadata fields come
 * from the superclass and are shared across these calls.
 */
package app.playback;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceView;

import app.fetch.ErrorCodes;
import app.player.SecurityLevel;
import Z2.c_2;
import checks.Checks;
import com.google.common.collect.ImmutableList;
import B0.z_2;
import B0.B_2;
import defaults.MediaDefaults;
import E0.PlaybackException;
import live.LiveConfigBuilder;
import v0.u_2;
import media.ClippingProperties;
import media.DecodeException;
import media.DrmConfigBuilder;
import media.DrmConfiguration;
import media.LiveConfiguration;
import media.LocalConfiguration;
import v0.MediaItem;
import v0.MediaMetadata;
import media.MimeTypes;
import v0.U_2;
import media.RequestMetadata;
import media.SubtitleConfiguration;
import app.player4.JsonParser;
import player.model.Caption;
import player.model.MediaInfo;
import player.model.PlayerOption;
import render.RendererException;
import app.download3.DownloadInfo;
import telemetry.PlaybackSession;
import common.Constants;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HlsSessionPlayer extends AbstractCalvaRix {

	/**
	 * Shared by every instance. The ACCEPT_ORIGINAL_SERVER policy stores only cookies set by the
	 * host the request was sent to.
	 */
	public static final CookieManager cookieManager;

	static {
		cookieManager = new CookieManager();
		cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
	}

	/**
	 * Set by onInitParams and read by createMediaSource, so initialisation must come first. stop
	 * resets it to null.
	 */
	public String m3u8Url;


	public HlsSessionPlayer(Context context, U_2 controller, SurfaceView surfaceView, PlaybackSession session) {
		super(context, controller, surfaceView, session);
	}

	/**
	 * Runs in three stages: metadata, captions and manifest; then the media key; then player
	 * options. Either of the first two stages, on failure, logs the error, posts message 1 with
	 * code 3100 or 4101 and returns, so message 2 goes out only when both succeed. A failure in
	 * the options stage is only logged, and a default PlayerOption is used.
	 */
	@Override
	public final void onInitParams(PlaybackInfo playbackInfo) {
		String jsonPayload = playbackInfo.jsonPayload;
		LoadState options = playbackInfo.options;
		app.player2.MediaItem mediaInfo = playbackInfo.mediaInfo;
		try {
			parseMetadata(jsonPayload);

			// parse metadata and tracks
			JsonParser parser = new JsonParser(jsonPayload);

			availableCaptions.clear();
			try {
				// Captions are parsed only when the item isn't downloaded or notCached is set. A
				// caption JSONException is logged and does not stop initialisation.
				if (!mediaInfo.downloaded || options.notCached) {
					parser.addCaptions(availableCaptions);
				}
			} catch (JSONException e) {
				Log.getStackTraceString(e);
			}

			m3u8Url = parser.getManifest("h6");
		} catch (JSONException | NumberFormatException e1) {
			Log.getStackTraceString(e1);
			String message = ErrorCodes.getErrorMessage(3100);
			ErrorDetails details = new ErrorDetails(-1, e1.getClass().getSimpleName(), null, e1.getMessage());
			mainHandler.obtainMessage(1, new ErrorMessage(3100, message, details)).sendToTarget();
			return;
		}

		try {
			mediaKey = Constants.getMediaId(mediaInfo.playbackInfo);
		} catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
			Log.getStackTraceString(e);
			String message = ErrorCodes.getErrorMessage(4101);
			ErrorDetails details = new ErrorDetails(-1, e.getClass().getSimpleName(), null, e.getMessage());
			mainHandler.obtainMessage(1, new ErrorMessage(4101, message, details)).sendToTarget();
			return;
		}
		// The first argument is 2 for a downloaded item used without notCached, otherwise 1. The
		// other values come from parseMetadata and the key lookup above.
		selectedCaption = new MediaInfo(mediaInfo.downloaded && !options.notCached ? 2 : 1, mediaKey, pendingKey, lastUrl, durationMs);

		// Installs the shared cookieManager only when no default handler exists, so a handler set
		// elsewhere is kept.
		if (CookieHandler.getDefault() == null) {
			CookieHandler.setDefault(cookieManager);
		}

		// set options
		try {
			JsonParser optionParser = new JsonParser(jsonPayload);
			String downloadInfo = "";
			// The scrub path is derived only when drmInfo is present; otherwise the empty initial
			// value is passed on.
			if (playbackInfo.drmInfo != null) downloadInfo = DownloadInfo.getScrubPath(playbackInfo.drmInfo);
			settings = optionParser.buildMediaInfo(mediaInfo.mediaId, mediaInfo.metadata, downloadInfo, null);
		} catch (Exception e) {
			Log.getStackTraceString(e);
			settings = new PlayerOption();
		}

		mainHandler.obtainMessage(2).sendToTarget();
	}

	@Override
	public final void onSessionStart() {
	}

	/**
	 * Fills pendingKey, lastUrl and durationMs. A missing title or duration throws JSONException,
	 * and a non-numeric duration throws NumberFormatException; onInitParams reports both as 3100.
	 * A missing description becomes "NA". The duration is whole seconds as text, so "95" gives
	 * durationMs 95000.
	 */
	public final void parseMetadata(String json) throws JSONException {
		JSONObject jo = new JSONObject(json);
		pendingKey = jo.getString("title");
		lastUrl = jo.has("description") ? jo.getString("description") : "NA";
		String seconds = jo.getString("duration");
		int s = Integer.parseInt(seconds);
		durationMs = s * 1000;
	}

	/**
	 * Branches on playerError.B. Value 0 takes the "source" ids, 1 takes the "renderer" ids, and
	 * any other value gives 6121 when isSetSurfaceError holds, else 6101. The HTTP code stays -1
	 * unless a B_2 supplies one.
	 */
	@Override
	public final ErrorMessage createErrorInfo(PlaybackException playerError) {
		int id;
		int http = -1;
		String subErrorType;
		Exception exception;
		String additionInfo = null;

		switch (playerError.B) {
			default:
				subErrorType = "unexpected";
				RuntimeException unexpected = playerError.f();
				exception = unexpected;
				id = isSetSurfaceError(unexpected) ? 6121 : 6101;
				break;

			case 0:
				subErrorType = "source";
				exception = playerError.e();

				// For a z_2, its URI string becomes additionInfo; a NullPointerException on the
				// way leaves it null. Examples: B_2 status 404 on a URL containing "m3u8" gives
				// 5132; 503 on another URL gives 5113; no status gives 5130 or 5114.
				if (exception instanceof z_2) {
					// http request error
					try {
						Uri uri = ((z_2) exception).u.a;
						additionInfo = uri.toString();
					} catch (NullPointerException ignored) {
					}
					if (exception instanceof B_2) {
						http = ((B_2) exception).w;
					}
					if (additionInfo != null && additionInfo.contains("m3u8")) {
						if (http >= 400 && http < 500) id = 5132;
						else if (http >= 500 && http < 600) id = 5133;
						else id = 5130;
					} else {
						if (http >= 400 && http < 500) id = 5112;
						else if (http >= 500 && http < 600) id = 5113;
						else id = 5114;
					}
				} else {
					// Non-HTTP source errors: DecodeException gives 6130, FileNotFoundException
					// 5162, anything else 5110.
					if (exception instanceof DecodeException) {
						id = 6130;
					} else if (exception instanceof FileNotFoundException) {
						id = 5162;
					} else {
						id = 5110;
					}
				}
				break;

			case 1:
				subErrorType = "renderer";
				exception = playerError.d();
				// Each listed CryptoException error code gets its own id; unlisted codes fall to
				// 6196. Other renderer exceptions give 6122 or 6120.
				if (exception instanceof MediaCodec.CryptoException) {
					switch (((MediaCodec.CryptoException) exception).getErrorCode()) {
						case MediaCodec.CryptoException.ERROR_NO_KEY:
							id = 6190;
							break;
						case MediaCodec.CryptoException.ERROR_KEY_EXPIRED:
							id = 6191;
							break;
						case MediaCodec.CryptoException.ERROR_RESOURCE_BUSY:
							id = 6192;
							break;
						case MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
							id = 6193;
							break;
						case MediaCodec.CryptoException.ERROR_SESSION_NOT_OPENED:
							id = 6194;
							break;
						default:
							id = 6196;
							break;
					}
				} else {
					if (exception instanceof RendererException) {
						id = 6122;
					} else {
						id = 6120;
					}
				}
				break;
		}

		ErrorDetails details = new ErrorDetails(http, subErrorType, additionInfo, Log.getStackTraceString(exception));
		details.toString();
		Log.getStackTraceString(playerError);
		String message = ErrorCodes.getErrorMessage(id);
		return new ErrorMessage(id, message, details);
	}

	/**
	 * Builds the item from m3u8Url, not the url argument, with MIME type application/x-mpegURL and
	 * an empty stream-key list.
	 */
	@Override
	public final MediaItem createMediaSource(String url, SecurityLevel level) {
		Uri uri = Uri.parse(m3u8Url);
		u_2 clippingBuilder = new u_2();
		DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
		List streamKeys = Collections.emptyList();
		ImmutableList subtitles = ImmutableList.of();
		LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
		RequestMetadata requestMetadata = RequestMetadata.EMPTY;
		String mediaId = MediaDefaults.defaultMediaId;
		Checks.checkState(drmBuilder.b == null || drmBuilder.a != null);
		LocalConfiguration localConfiguration = uri != null
				? new LocalConfiguration(uri, "application/x-mpegURL",
						drmBuilder.a != null ? new DrmConfiguration(drmBuilder) : null, null, streamKeys, null,
						subtitles, -9223372036854775807L)
				: null;
		MediaItem mediaItem = new MediaItem(mediaId, new ClippingProperties(clippingBuilder), localConfiguration,
				new LiveConfiguration(liveBuilder), MediaMetadata.EMPTY, requestMetadata);
		// With no captions the plain item is returned. Otherwise each caption becomes a text/vtt
		// subtitle with its lang and label, attached through a rebuilt item. Any exception falls
		// back to the item without subtitles.
		if (availableCaptions.isEmpty()) return mediaItem;
		try {
			List<SubtitleConfiguration> subtitleConfigurations = new java.util.ArrayList<>();
			for (Caption caption : (ArrayList<Caption>) availableCaptions) {
				Uri subUrl = Uri.parse(caption.url);

				p5.c_2 config = new p5.c_2(subUrl);
				config.d = MimeTypes.normalize("text/vtt");
				config.e = caption.lang;
				config.f = caption.label;
				subtitleConfigurations.add(new SubtitleConfiguration(config));
			}
			c_2 builder = mediaItem.a();
			builder.i = ImmutableList.copyOf(subtitleConfigurations);
			return builder.a();
		} catch (Exception e) {
			Log.getStackTraceString(e);
			return mediaItem;
		}
	}

	@Override
	public final void stop() {
		// The manifest URL is cleared only after the superclass has stopped.
		super.stop();
		m3u8Url = null;
	}

	/**
	 * Returns what onInitParams stored, which is a default PlayerOption when building the options
	 * failed.
	 */
	@Override
	public final PlayerOption getStreamInfo() {
		return settings;
	}
}
