/*
 * Plays a single media URI taken from the item's channel, optionally protected by Widevine when
 * the item's extra field supplies a license URL. Unlike HlsPlayer, it makes no metadata request:
 * onInitParams parses the URIs, builds settings and posts the ready message 2 at once, or posts
 * error 4101 if parsing fails. createMediaSource turns the stored URIs into a media item with no
 * subtitles. createErrorInfo maps playback exceptions to codes, including DRM crypto failures.
 */
package app.playback;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;

import app.fetch.ErrorCodes;
import player.model.PlayerOption;
import app.player4.JsonParser;
import app.player.SecurityLevel;
import app.player2.MediaItem;
import com.google.common.collect.ImmutableList;
import telemetry.PlaybackSession;
import media.DecodeException;
import v0.U_2;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class ProgressivePlayer extends AbstractCalvaRix {

    /**
     * A second process-wide manager. It becomes the default handler only if no default exists when
     * onInitParams runs.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Set by onInitParams and read by createMediaSource. With no URI, the item gets no local
     * configuration.
     */
    public Uri mediaUri;
    public Uri licenseUri;

    @Override
    public final void onInitParams(PlaybackInfo params) {
        // A null channel makes Uri.parse throw, which lands in the error path below.
        try {
            MediaItem payload = params.mediaInfo;
            mediaUri = Uri.parse(payload.channel);

            String licenseUrl = payload.extra;
            if (licenseUrl != null) {
                licenseUri = Uri.parse(licenseUrl);
            }
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
            // On this path, error 4101 is posted as message 1, and the method returns before
            // cookies and settings are touched. settings then keeps whatever value it had before.
            int errorCode = 4101;
            String errorMessage = ErrorCodes.getErrorMessage(errorCode);
            // The details use -1 as the status and the exception's simple class name as the
            // origin.
            ErrorDetails details = new ErrorDetails(-1, exception.getClass().getSimpleName(), null, exception.getMessage());
            Message message = mainHandler.obtainMessage(1, new ErrorMessage(errorCode, errorMessage, details));
            message.sendToTarget();
            return;
        }

        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }

        try {
            MediaItem payload = params.mediaInfo;
            JsonParser parser = new JsonParser(params.jsonPayload);
            String thumbnail = payload.mediaId;
            java.util.HashMap metadata = payload.metadata;
            // Unlike HlsPlayer, an empty cookie string is always passed here.
            PlayerOption result = parser.buildMediaInfo(thumbnail, metadata, "", null);
            settings = result;
        } catch (Exception exception) {
            Log.getStackTraceString(exception);
            settings = new PlayerOption();
        }

        // Ready is signaled right away, because all needed data came with the params.
        mainHandler.obtainMessage(2).sendToTarget();
    }

    @Override
    public final void onSessionStart() {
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
        int statusCode = -1;
        Exception ex;
        if (playbackError.B == 0) {
            ex = playbackError.e();
            // K0.h_2 is tested first, so it maps to 5155 even before the z_2 check.
            if (ex instanceof K0.h_2) {
                errorType = 5155;
            } else if (ex instanceof B0.z_2) {
                B0.z_2 httpException = (B0.z_2) ex;
                try {
                    detailMessage = httpException.u.a.toString();
                } catch (NullPointerException e) {
                }

                if (httpException instanceof B0.B_2) {
                    statusCode = ((B0.B_2) httpException).w;
                }

                if (detailMessage != null && detailMessage.contains("m3u8")) {
                    if (statusCode >= 400 && statusCode < 500) {
                        errorType = 5132;
                    } else if (statusCode >= 500 && statusCode < 600) {
                        errorType = 5133;
                    } else {
                        // Where HlsPlayer would give 5130, an "m3u8" failure without a 4xx or 5xx
                        // status gives 5162 here.
                        errorType = 5162;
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
            } else if (!(ex instanceof B0.w_2)) {
                errorType = 5110;
            } else {
                errorType = 5162;
            }
        } else if (playbackError.B == 1) {
            ex = playbackError.d();
            if (ex instanceof MediaCodec.CryptoException) {
                // Crypto error codes 1 to 5 map in order to 6190 to 6194, so code 3 gives 6192.
                // Any other code gives 6196.
                int drmErrorCode = ((MediaCodec.CryptoException) ex).getErrorCode();
                if (drmErrorCode == 1) {
                    errorType = 6190;
                } else if (drmErrorCode == 2) {
                    errorType = 6191;
                } else if (drmErrorCode == 3) {
                    errorType = 6192;
                } else if (drmErrorCode == 4) {
                    errorType = 6193;
                } else if (drmErrorCode == 5) {
                    errorType = 6194;
                } else {
                    errorType = 6196;
                }
            } else if (ex instanceof render.RendererException) {
                errorType = 6122;
            } else {
                errorType = 6120;
            }
        } else {
            RuntimeException unexpected = playbackError.f();
            ex = unexpected;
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
        v0.u_2 clippingBuilder = new v0.u_2();
        ImmutableList emptyList = ImmutableList.of();
        ImmutableList emptySubtitles = ImmutableList.of();
        List streamKeys = Collections.emptyList();
        ImmutableList subtitleConfigurations = ImmutableList.of();
        live.LiveConfigBuilder liveBuilder = new live.LiveConfigBuilder();
        media.RequestMetadata requestMetadata = media.RequestMetadata.EMPTY;
        Uri uri = mediaUri;
        Uri license = licenseUri;
        media.DrmConfiguration drmConfiguration;
        // A Widevine configuration exists only when a license URI was parsed.
        if (license != null) {
            media.DrmConfigBuilder configurationBuilder = new media.DrmConfigBuilder(media.Uuid.WIDEVINE_UUID);
            configurationBuilder.b = licenseUri;
            drmConfiguration = new media.DrmConfiguration(configurationBuilder);
        } else {
            drmConfiguration = null;
        }
        media.DrmConfigBuilder drmBuilderInit;
        if (drmConfiguration != null) {
            // The builder comes back from the configuration, or is empty when there is none. With
            // no license, drmUuid is null and no DRM is attached.
            drmBuilderInit = drmConfiguration.a();
        } else {
            drmBuilderInit = new media.DrmConfigBuilder();
        }
        Uri drmLicenseUri = drmBuilderInit.b;
        UUID drmUuid = drmBuilderInit.a;
        // This always holds here, because a license URI is only ever set together with the
        // Widevine UUID.
        y0.Assertions.k(drmLicenseUri == null || drmUuid != null);
        media.LocalConfiguration localConfiguration = null;
        if (uri != null) {
            // The MIME type is passed as null, unlike the fixed HLS type in HlsPlayer.
            localConfiguration = new media.LocalConfiguration(uri, null, drmUuid != null ? new media.DrmConfiguration(drmBuilderInit) : null, null, streamKeys, null, subtitleConfigurations, -9223372036854775807L);
        }
        return new v0.MediaItem("", new media.ClippingProperties(clippingBuilder), localConfiguration, new media.LiveConfiguration(liveBuilder), v0.MediaMetadata.EMPTY, requestMetadata);
    }

    @Override
    public final PlayerOption getStreamInfo() {
        return settings;
    }

    /**
     * No network thread is created, since this player fetches nothing itself.
     */
    public ProgressivePlayer(Context context, U_2 player, SurfaceView surface, PlaybackSession playbackSession) {
        super(context, player, surface, playbackSession);
    }

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
}
