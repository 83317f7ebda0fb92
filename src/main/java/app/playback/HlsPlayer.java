/*
 * Plays an HLS stream whose playlist URL, title, description and duration come from a metadata
 * request that is sent once playback parameters arrive. onInitParams loads captions and player
 * settings, then posts work to a private network thread. fetchMetadata does a blocking HTTP GET
 * and decodes the Base64 JSON body into the fields that createMediaSource and the rest of the
 * player read. It reports back to the main handler with message 2 on success, or message 1
 * carrying an ErrorMessage on failure. createErrorInfo maps playback exceptions to numeric error
 * codes. Cookies from the metadata response go into the process-wide default cookie store.
 */
package app.playback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceView;

import app.annotation.Annotation;
import common.Constants;
import app.fetch.DispatchRunnable;
import app.fetch.ErrorCodes;
import app.fetch.StringHelpers;
import player.model.Caption;
import player.model.MediaInfo;
import player.model.PlayerOption;
import app.download3.DownloadInfo;
import app.player4.JsonParser;
import app.player.SecurityLevel;
import app.player2.MediaItem;
import com.google.common.collect.ImmutableList;
import telemetry.PlaybackSession;
import media.DecodeException;
import v0.U_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class HlsPlayer extends AbstractCalvaRix {

    /**
     * Shared by every instance and installed as the process default only when no default handler
     * exists yet. Its policy is set in the static block.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Set by fetchMetadata from the JSON "url" field, read by createMediaSource and cleared by
     * stop.
     */
    public String streamUrl;
    /**
     * Holds the whole decoded metadata body, which is also sent to analytics as the "hlsMeta"
     * event.
     */
    public String metaJson;
    public final HandlerThread networkThread = new HandlerThread("MediaHls:NetworkThread");
    /**
     * Runs the metadata fetch off the caller's thread, so the blocking HTTP call does not stall
     * the main looper.
     */
    public final Handler networkHandler;

    public HlsPlayer(Context context, U_2 player, SurfaceView surface, PlaybackSession playbackSession) {
        super(context, player, surface, playbackSession);
        HandlerThread handlerThread = networkThread;
        // The thread must be started before getLooper is called. On a thread that has not started,
        // getLooper returns null and the Handler constructor would fail.
        handlerThread.start();
        networkHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
        // Quitting drops any messages still pending on the network thread, so a fetch that has not
        // started yet does not run after release.
        networkThread.quit();
    }

    @Override
    public final void onInitParams(PlaybackInfo params) {
        // The captions list is cleared on every init so tracks from an earlier item do not carry
        // over. It is refilled from the payload only when the options say no fetch is needed.
        ArrayList captions = availableCaptions;
        try {
            captions.clear();
            if (!params.options.needsFetch()) {
                JsonParser parser = new JsonParser(params.jsonPayload);
                parser.addCaptions(captions);
            }
        } catch (JSONException exception) {
            // A JSON failure here is only logged, and initialization goes on to build settings.
            Log.getStackTraceString(exception);
        }

        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }

        try {
            JsonParser parser = new JsonParser(params.jsonPayload);
            // The string passed to buildMediaInfo stays empty unless DRM info is present. In that
            // case it is derived from that info by DownloadInfo.getScrubPath.
            String cookie = "";
            R0.d_2 drmInfo = params.drmInfo;
            if (drmInfo != null) {
                cookie = DownloadInfo.getScrubPath(drmInfo);
            }
            MediaItem info = params.mediaInfo;
            PlayerOption result = parser.buildMediaInfo(info.mediaId, info.metadata, cookie, null);
            settings = result;
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
            // Both branches assign settings, so getStreamInfo returns a non-null value after this
            // method even when the payload cannot be parsed.
            settings = new PlayerOption();
        }

        // Hands the params to the network thread with code 18. Init therefore returns before any
        // network work runs.
        networkHandler.post(new DispatchRunnable(this, params, 18));
    }

    @Override
    public final void onSessionStart() {
    }

    /**
     * Performs blocking I/O and must not run on the main thread. Missing "url", "id" or "title"
     * keys, or a non-numeric "duration", throw out of this method before any message is sent.
     * Fields parsed before the failing key remain set.
     */
    public final void fetchMetadata(String mediaId) throws IOException, JSONException {
        String url = StringHelpers.concat("https://cdn.example/a/?p=hls&o=", mediaId);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        int responseCode = conn.getResponseCode();

        if (responseCode == 200) {
            // Lines are joined with no separators, because the body is one Base64 blob and
            // dropping newlines does not change what it decodes to.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            String encoded = sb.toString();

            // The response body is Base64-encoded JSON.
            String decoded = new String(Base64.decode(encoded, 0));
            // The decode flag 0 is Base64.DEFAULT.
            metaJson = decoded;
            JSONObject json = new JSONObject(decoded);
            streamUrl = json.getString("url");
            mediaKey = json.getString("id");
            pendingKey = json.getString("title");
            // "description" is the only optional text key, and it falls back to the literal "NA".
            lastUrl = json.has("description") ? json.getString("description") : "NA";
            // The server sends seconds as a string, so for example "95" becomes 95000 ms.
            int duration = Integer.parseInt(json.getString("duration")) * 1000;
            durationMs = duration;
            selectedCaption = new MediaInfo(1, mediaKey, pendingKey, lastUrl, duration);

            try {
                // Annotation parsing is isolated in its own try block, so bad annotations never
                // block playback. They are posted to the main handler with code 19 only when at
                // least one was parsed.
                if (json.has("annotations")) {
                    String annotationStr = json.getString("annotations");
                    Annotation[] annotations = Constants.parseAnnotations(annotationStr);
                    if (annotations.length != 0) {
                        mainHandler.post(new DispatchRunnable(this, annotations, 19));
                    }
                }
            } catch (Exception exception) {
                Log.getStackTraceString(exception);
            }

            try {
                String meta = metaJson;
                PlaybackSession analytics = this.analytics;
                // Analytics is optional. Any failure while recording the event is logged and
                // swallowed.
                if (analytics != null) {
                    analytics.addEvent("hlsMeta", meta);
                }
            } catch (Exception exception2) {
                Log.getStackTraceString(exception2);
            }

            Map headerFields = conn.getHeaderFields();
            // Only the first cookie parsed from each Set-Cookie header is stored. It is added with
            // a null URI into the default handler's store, which is assumed to be a CookieManager.
            if (headerFields != null && headerFields.get("Set-Cookie") != null) {
                CookieManager manager = (CookieManager) CookieHandler.getDefault();
                for (String cookieHeader : (List<String>) headerFields.get("Set-Cookie")) {
                    List cookies = HttpCookie.parse(cookieHeader);
                    HttpCookie httpCookie = (HttpCookie) cookies.get(0);
                    manager.getCookieStore().add(null, httpCookie);
                }
            }

            // Sent last, so every field above is set before the main thread handles the ready
            // message.
            mainHandler.obtainMessage(2).sendToTarget();
        } else {
            int appError;
            String errorMessage = null;
            InputStream errorStream = conn.getErrorStream();
            String body = "metaError";

            try {
                // A missing error stream is turned into an IOException that the catch below
                // absorbs, leaving body as "metaError".
                if (errorStream == null) {
                    throw new IOException("metaError");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                body = sb.toString();
            } catch (IOException exception) {
                Log.getStackTraceString(exception);
            }

            // For example, 404 gives 5122 and 503 gives 5123. Any other non-200 code, such as 204
            // or 302, gives 5120.
            if (responseCode >= 400 && responseCode < 500) {
                try {
                    // For 4xx responses the error body is treated as Base64 JSON and its "message"
                    // is used. Any decoding or parsing failure leaves errorMessage null.
                    String json = new String(Base64.decode(body, 0));
                    errorMessage = new JSONObject(json).getString("message");
                } catch (Exception e) {
                }
                appError = 5122;
            } else if (responseCode >= 500 && responseCode < 600) {
                appError = 5123;
            } else {
                appError = 5120;
            }

            // Falls back to the stock text for the code when the server supplied no message.
            if (errorMessage == null) {
                errorMessage = ErrorCodes.getErrorMessage(appError);
            }

            // The details carry the raw HTTP status, the "metaError" origin label, the request URL
            // and the raw error body.
            ErrorDetails details = new ErrorDetails(responseCode, "metaError", url, body);
            Message message = mainHandler.obtainMessage(1, new ErrorMessage(appError, errorMessage, details));
            message.sendToTarget();
        }
    }

    @Override
    public final ErrorMessage createErrorInfo(E0.PlaybackException playbackError) {
        String origin = "unexpected";
        if (playbackError.B == 0) {
            origin = "source";
        } else if (playbackError.B == 1) {
            origin = "renderer";
        }
        String detailMessage = null;
        int errorType = 0;
        // This stays -1 unless the exception is a B_2, so a plain z_2 always falls into the 5130
        // or 5114 branch.
        int statusCode = -1;
        Exception ex;
        if (playbackError.B == 0) {
            ex = playbackError.e();
            if (ex instanceof B0.z_2) {
                B0.z_2 httpException = (B0.z_2) ex;
                try {
                    detailMessage = httpException.u.a.toString();
                } catch (NullPointerException e) {
                }

                if (httpException instanceof B0.B_2) {
                    statusCode = ((B0.B_2) httpException).w;
                }

                // A detail string containing "m3u8" selects the 513x family, and anything else
                // selects the 511x family.
                if (detailMessage != null && detailMessage.contains("m3u8")) {
                    if (statusCode >= 400 && statusCode < 500) {
                        errorType = 5132;
                    } else if (statusCode >= 500 && statusCode < 600) {
                        errorType = 5133;
                    } else {
                        errorType = 5130;
                    }
                } else {
                    if (statusCode >= 400 && statusCode < 500) {
                        errorType = 5112;
                    } else if (statusCode >= 500 && statusCode < 600) {
                        errorType = 5113;
                    } else {
                        errorType = 5114;
                    }
                }
            } else if (ex instanceof DecodeException) {
                errorType = 6130;
            } else {
                errorType = 5110;
            }
        } else if (playbackError.B == 1) {
            ex = playbackError.d();
            if (ex instanceof render.RendererException) {
                errorType = 6122;
            } else {
                errorType = 6120;
            }
        } else {
            RuntimeException unexpected = playbackError.f();
            ex = unexpected;
            // The unexpected branch picks 6121 when the superclass check flags a set-surface
            // failure, and 6101 otherwise.
            if (AbstractCalvaRix.isSetSurfaceError(unexpected)) {
                errorType = 6121;
            } else {
                errorType = 6101;
            }
        }
        String stackTrace = Log.getStackTraceString(ex);
        ErrorDetails details = new ErrorDetails(statusCode, origin, detailMessage, stackTrace);
        details.toString();
        Log.getStackTraceString(playbackError);
        String errorMessage = ErrorCodes.getErrorMessage(errorType);
        return new ErrorMessage(errorType, errorMessage, details);
    }

    @Override
    public final v0.MediaItem createMediaSource(String streamUrl, SecurityLevel cdnCode) {
        // Reads the streamUrl field filled by fetchMetadata, not the parameter of the same name,
        // which this method does not read.
        Uri uri = Uri.parse(this.streamUrl);
        v0.u_2 clippingBuilder = new v0.u_2();
        media.DrmConfigBuilder configurationBuilder = new media.DrmConfigBuilder();
        List streamKeys = Collections.emptyList();
        ImmutableList subtitleConfigurations = ImmutableList.of();
        live.LiveConfigBuilder liveBuilder = new live.LiveConfigBuilder();
        media.RequestMetadata requestMetadata = media.RequestMetadata.EMPTY;
        // Requires that a license URI is only set together with a DRM UUID. A DrmConfiguration is
        // built only when the UUID is present.
        y0.Assertions.k(configurationBuilder.b == null || configurationBuilder.a != null);
        media.LocalConfiguration localConfiguration = null;
        if (uri != null) {
            media.DrmConfiguration drmConfiguration = null;
            if (configurationBuilder.a != null) {
                drmConfiguration = new media.DrmConfiguration(configurationBuilder);
            }

            // The MIME type is fixed to the HLS playlist type, whatever the URL looks like.
            localConfiguration = new media.LocalConfiguration(uri, "application/x-mpegURL", drmConfiguration, null, streamKeys, null, subtitleConfigurations, -9223372036854775807L);
        }
        v0.MediaItem mediaSource = new v0.MediaItem("", new media.ClippingProperties(clippingBuilder), localConfiguration, new media.LiveConfiguration(liveBuilder), v0.MediaMetadata.EMPTY, requestMetadata);
        ArrayList captions = availableCaptions;
        // Without captions the bare item is returned unchanged.
        if (captions.isEmpty()) {
            return mediaSource;
        }

        // Each caption becomes a WebVTT subtitle configuration with its language and label. If any
        // caption fails, all subtitles are dropped and the item without them is returned.
        try {
            ArrayList tracks = new ArrayList();
            Iterator iterator = captions.iterator();
            while (iterator.hasNext()) {
                Caption caption = (Caption) iterator.next();
                String captionUrl = caption.url;
                Uri captionUri = Uri.parse(captionUrl);
                p5.c_2 subConfig = new p5.c_2(captionUri);
                subConfig.d = media.MimeTypes.normalize("text/vtt");
                subConfig.e = caption.lang;
                subConfig.f = caption.label;
                media.SubtitleConfiguration holder = new media.SubtitleConfiguration(subConfig);
                tracks.add(holder);
            }
            Z2.c_2 builder = mediaSource.a();
            ImmutableList subtitles = ImmutableList.copyOf(tracks);
            builder.i = subtitles;
            return builder.a();
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
            return mediaSource;
        }
    }

    @Override
    public final void stop() {
        super.stop();
        // Clearing these means a new fetchMetadata must run before the next createMediaSource.
        streamUrl = null;
        metaJson = null;
    }

    @Override
    public final PlayerOption getStreamInfo() {
        return settings;
    }

    static {
        // With ACCEPT_ORIGINAL_SERVER, the manager accepts cookies only from the host that set
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
}
