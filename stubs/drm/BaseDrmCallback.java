// Stand-in for media3's HttpMediaDrmCallback: posts the key request to the licence URL over the HTTP data source.
package drm;

import B0.q_2;

import datasource.DataSpec;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BaseDrmCallback implements DrmCallback {
    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final q_2 dataSourceFactory;

    public BaseDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, q_2 dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public byte[] provideProvisionResponse(UUID uuid, ProvisionRequest request) throws DrmCallbackException {
        return post(request.defaultUrl + "&signedRequest=" + new String(request.data), new byte[0]);
    }

    @Override
    public byte[] provideKeyResponse(UUID uuid, KeyRequest request) throws DrmCallbackException {
        String url = request.licenseServerUrl;
        if (forceDefaultLicenseUrl || url == null || url.isEmpty()) {
            url = defaultLicenseUrl;
        }
        return post(url, request.data);
    }

    private byte[] post(String url, byte[] body) throws DrmCallbackException {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/octet-stream");
        // A null or empty URL becomes an empty URI, where media3 throws for a missing licence URL.
        Uri uri = Uri.parse(url == null ? "" : url);
        DataSpec spec = new DataSpec(uri, 0L, 2, body, headers, 0L, -1L, null, 1);
        long loaded = 0;
        try (InputStream in = dataSourceFactory.open(spec).in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; loaded += n) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Headers stay empty and redirects aren't followed, unlike media3's callback.
            throw new DrmCallbackException(spec, uri, Collections.emptyMap(), loaded, e);
        }
    }
}
