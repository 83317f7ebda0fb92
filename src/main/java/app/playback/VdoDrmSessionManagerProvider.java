package app.playback;

import android.content.Context;

import app.media.EventLogger;
import com.ralronia.aegis.analytics.internal.AppAnalytics;
import drm.BaseDrmCallback;
import drm.SessionManager;
import drm.SessionManagerProvider;
import drm.WidevineDrm;
import security.FlagsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The player's DRM sessions: an item's licence requests go through LicenseRequester, built from the
 * licence URL and the request headers that DashPlayer puts in the item's DRM configuration. The
 * meta's integrityCloudId asks for the Play Integrity step, with the otp as the request hash. The
 * device's security flags come from the app's native library, when it is loaded.
 */
public final class VdoDrmSessionManagerProvider implements SessionManagerProvider {
    public final Context context;

    public VdoDrmSessionManagerProvider(Context context) {
        this.context = context;
    }

    @Override
    public SessionManager get(v0.MediaItem mediaItem) {
        media.DrmConfiguration drm = mediaItem.localConfiguration.c;
        // headers must not be null, and a missing key gives null from get.
        Map<String, String> headers = drm.c;
        // A null licence URI gives a null URL, which goes to both the requester and the callback.
        String licenseUrl = drm.b == null ? null : drm.b.toString();
        B0.q_2 httpFactory = new B0.q_2(0, false);
        // Without a userAgent header, the class name is sent as the user agent.
        httpFactory.v = headers.containsKey("userAgent") ? headers.get("userAgent") : "VdoDrmSessionManagerProvider";
        ArrayList<String> fallbacks = new ArrayList<>();
        try {
            // A missing header parses as []. Bad JSON is caught, and any entries added before the
            // error stay.
            JSONArray servers = new JSONArray(headers.containsKey("fallbackLicenseServerArray") ? headers.get("fallbackLicenseServerArray") : "[]");
            for (int i = 0; i < servers.length(); i++) {
                fallbacks.add(servers.getString(i));
            }
        } catch (JSONException e) {
            // no fallbacks
        }
        EventLogger integrity = new EventLogger();
        integrity.context = context;
        // Set only when the header is present; otherwise value, cloudProject and integrityToken
        // stay null.
        if (headers.containsKey("integrityCloudId")) {
            integrity.value = headers.get("integrityCloudId");
            integrity.cloudProject = headers.get("integrityCloudId");
            integrity.integrityToken = headers.get("otp");
        }
        LicenseRequester requester = new LicenseRequester(context.getResources(), headers.get("packageName"),
                headers.containsKey("offlinePlayback"), headers.containsKey("wrapped"), headers.get("otp"),
                headers.get("playbackInfo"), headers.get("href"), integrity, licenseUrl, fallbacks,
                new BaseDrmCallback(licenseUrl, false, httpFactory), null, null, null,
                AppAnalytics.nativeLoaded ? new FlagsHeader(AppAnalytics.computeSecurityFlags(context)) : null);
        return new SessionManager(drm.a, WidevineDrm.DEFAULT_PROVIDER, requester, new HashMap(), false, new int[0], true,
                new RetryPolicy());
    }
}
