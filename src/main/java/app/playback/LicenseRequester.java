/*
 * Supplies DRM provisioning and license responses. Provisioning always goes to the delegate
 * callback, and its failures are rewrapped with a type-1 NetworkLoadException cause. Key requests
 * are refused when offline; otherwise they go to the delegate, or, when wrapped, are turned into a
 * JSON token and posted over HTTPS. That post tries the primary URL and then the fallbacks.
 * postRequest trusts only certificates from a bundled keystore, accepts only hosts with a fixed
 * suffix, and turns any status other than 200 into a NetworkLoadException. The decoded base64
 * "license" field of the response becomes the key response.
 */
package app.playback;

import android.content.res.Resources;
import android.net.Uri;
import android.util.Base64;

import app.download2.LicenseListener;
import app.media.EventLogger;
import app.player.ErrorRegistry;
import checks.Checks;
import datasource.DataSpec;
import drm.BaseDrmCallback;
import drm.DrmCallback;
import drm.DrmCallbackException;
import drm.KeyRequest;
import drm.ProvisionRequest;
import drm.UnsupportedRequestException;
import security.FlagsHeader;
import integrity.helper.IntegrityResult;
import integrity.helper.PlayIntegrityHelper;
import common.Constants;
import com.ralronia.aegis.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class LicenseRequester implements DrmCallback {

	public final Resources resources;
	/**
	 * When true, key requests use postWithFallback instead of the delegate, and wrappedParams must
	 * be non-empty.
	 */
	public final boolean wrapped;
	/**
	 * Primary license URL posted to first; each fallback URL is resolved against it.
	 */
	public final String wrappedParams;
	public final String appId;
	public final String baseUrl;
	public final String accountId;
	public final boolean offline;
	public final String sessionToken;
	public final EventLogger tokenHolder;
	/**
	 * Tried in order after the primary. It must be non-null, because postWithFallback reads its
	 * size.
	 */
	public final ArrayList<String> fallbackUrls;
	public final BaseDrmCallback delegate;
	public final LicenseListener listener;
	public final String requestLabel;
	public final FlagsHeader errorMapper;

	/**
	 * Folded into the license token; the shorter constructor leaves it null.
	 */
	public String sessionId = null;

	/**
	 * Online variant: offline is false, and sessionToken, sessionId and requestLabel are null.
	 */
	public LicenseRequester(Resources resources, String accountId, boolean wrapped, String appId, String baseUrl,
							EventLogger tokenHolder, String madatoryParams, ArrayList<String> fallbackUrls,
							BaseDrmCallback delegate, LicenseListener listener, FlagsHeader errorMapper) {
		this(resources, accountId, false, wrapped, appId, baseUrl, null, tokenHolder, madatoryParams, fallbackUrls,
				delegate, listener, null, null, errorMapper);
	}

	public LicenseRequester(Resources resources, String accountId, boolean offline, boolean wrapped, String appId,
							String baseUrl, String sessionToken, EventLogger tokenHolder, String madatoryParams,
							ArrayList<String> fallbackUrls, BaseDrmCallback delegate, LicenseListener listener,
							String sessionId, String requestName, FlagsHeader errorMapper) {

		// Rejects wrapped mode without a primary URL before any field is set.
		if (wrapped && Constants.isEmpty(madatoryParams))
			throw new IllegalArgumentException("invalid wrapped params");

		this.resources = resources;
		this.accountId = accountId;
		this.offline = offline;
		this.wrappedParams = madatoryParams;
		this.fallbackUrls = fallbackUrls;
		this.wrapped = wrapped;
		this.appId = appId;
		this.baseUrl = baseUrl;
		this.sessionToken = sessionToken;
		this.tokenHolder = tokenHolder;
		this.delegate = delegate;
		this.listener = listener;
		this.sessionId = sessionId;
		this.requestLabel = requestName;
		this.errorMapper = errorMapper;
	}

	/**
	 * Wraps e in a DrmCallbackException for failures that carry no request of their own. The data
	 * spec uses Uri.EMPTY, no headers and zero bytes loaded.
	 */
	public static DrmCallbackException createDrmException(Exception e) {
		Map headers = Collections.emptyMap();
		Uri uri = Uri.EMPTY;
		Checks.checkNotNull(uri, "The uri must be set.");
		DataSpec dataSpec = new DataSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 0);
		return new DrmCallbackException(dataSpec, uri, new HashMap<>(), 0L, e);
	}

	/**
	 * A DrmCallbackException keeps its data spec, URI, headers and byte count but gains a type-1
	 * NetworkLoadException cause. Any other exception goes through createDrmException.
	 */
	@Override
	public final byte[] provideProvisionResponse(UUID uuid, ProvisionRequest request) throws DrmCallbackException {
		try {
			return delegate.provideProvisionResponse(uuid, request);
		} catch (DrmCallbackException e) {
			NetworkLoadException cause = new NetworkLoadException(1, e);
			throw new DrmCallbackException(e.dataSpec, e.uri, e.responseHeaders, e.bytesLoaded, cause);
		} catch (Exception e) {
			NetworkLoadException cause = new NetworkLoadException(1, e);
			throw createDrmException(cause);
		}
	}

	@Override
	public final byte[] provideKeyResponse(UUID uuid, KeyRequest request) throws DrmCallbackException {

		// Offline requesters never fetch keys; the request fails with UnsupportedRequestException
		// inside a DrmCallbackException.
		if (offline) throw createDrmException(new UnsupportedRequestException());

		try {
			if (!wrapped) {
				return delegate.provideKeyResponse(uuid, request);
			}

			JSONObject json = new JSONObject();
			String integrityToken = (String) tokenHolder.integrityToken;
			// An integrity result is fetched only when tokenHolder holds a non-empty
			// integrityToken; otherwise null goes into the token.
			IntegrityResult token = integrityToken == null || integrityToken.isEmpty() ? null : new PlayIntegrityHelper(tokenHolder).fetchResult();
			String licenseToken = Constants.buildLicenseToken(accountId, appId, baseUrl, sessionToken, sessionId, token,
                    request.data, errorMapper);
			json.put("token", licenseToken);

			String licensePayload = json.toString();

			// post
			String url = Constants.sanitizeUrl(baseUrl);
			// requestTime spans every attempt in postWithFallback, including failed ones, and is
			// reported to the listener with the sanitized baseUrl.
			long startTime = System.currentTimeMillis();
			String response = postWithFallback(licensePayload);
			long requestTime = System.currentTimeMillis() - startTime;

			if (listener != null) listener.onLicenseResponse(url, requestLabel, response, requestTime);

			// A body without a "license" string throws JSONException, which becomes a type-2
			// NetworkLoadException.
			JSONObject j = new JSONObject(response);
			String license = j.getString("license");

			return Base64.decode(license, Base64.NO_WRAP);
		} catch (NetworkLoadException e) {
			throw createDrmException(e);
		} catch (IOException | JSONException |
				 NoSuchAlgorithmException | CertificateException | KeyStoreException | KeyManagementException e) {
			NetworkLoadException cause = e instanceof SSLHandshakeException ?
					new NetworkLoadException((SSLHandshakeException) e) :
					new NetworkLoadException(2, e);

			throw createDrmException(cause);
		}
	}

	// tries the primary url first, then each fallback url in turn
	public final String postWithFallback(String payload) throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException, IOException, DrmCallbackException {
		// Runs fallbacks + 1 attempts. Attempt 0 posts to wrappedParams; attempt i posts to
		// fallbackUrls[i - 1] resolved against it. Example: with two fallbacks and connection
		// failures on the first two attempts, the third uses fallbackUrls[1], and its exception is
		// thrown if it also fails.
		String response;
		int fallbacks = fallbackUrls.size();
		for (int i = 0; i <= fallbacks; i += 1) {
			String url = wrappedParams;
			try {
				if (i != 0) url = Constants.resolveFallbackUrl(url, fallbackUrls.get(i - 1));
				response = postRequest(url, payload);
				return response;
			} catch (IOException | KeyManagementException | KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
				if (e instanceof NetworkLoadException) {
					NetworkLoadException ex = (NetworkLoadException) e;
					// A responseCode other than -1 means the server answered, so that error is
					// thrown at once and no fallback is tried.
					if (ex.responseCode != -1) throw e;
				}
				if (i < fallbacks) continue;
				throw e;
			}
		}
		throw createDrmException(new Exception());
	}

	/**
	 * Returns the response body only for HTTP 200. TLS setup and host-check failures are thrown
	 * before anything is sent.
	 */
	public final String postRequest(String url, String payload) throws KeyStoreException,
			CertificateException, NoSuchAlgorithmException, IOException, KeyManagementException {

		// load certificate
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// The keystore comes from a raw resource with a fixed password. Each call reloads it.
		InputStream caInputStream = resources.openRawResource(R.raw.ralronia);
		keyStore.load(caInputStream, "KEYSTORE_PASSWORD".toCharArray());

		// Trust is built from that keystore alone, so the server chain must lead to one of its
		// certificates.
		TrustManagerFactory trustMgr = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustMgr.init(keyStore);

		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(null, trustMgr.getTrustManagers(), new SecureRandom());

		URL urlObj = new URL(url);
		// A host without the fixed suffix is rejected before any connection opens. A null host
		// skips the check.
		if (urlObj.getHost() != null && !urlObj.getHost().endsWith(".license-service.example"))
			throw new IOException("Invalid key request");

		HttpsURLConnection connection = (HttpsURLConnection) urlObj.openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("vdo-sdk", "Aegis/1.28.11");
		connection.setSSLSocketFactory(sslContext.getSocketFactory());

		OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
		wr.write(payload);
		wr.flush();
		wr.close();

		connection.connect();
		int responseCode = connection.getResponseCode();


		BufferedInputStream in;
		BufferedReader r;
		StringBuilder sb = new StringBuilder();
		// 2xx statuses are read from the input stream, all others from the error stream.
		String scode = String.valueOf(connection.getResponseCode());
		if (scode.startsWith("2")) {
			in = new BufferedInputStream(connection.getInputStream());
		} else {
			in = new BufferedInputStream(connection.getErrorStream());
		}
		r = new BufferedReader(new InputStreamReader(in));
		// Lines are joined with no separators. This is enough for the JSON bodies parsed here.
		for (String line; (line = r.readLine()) != null; ) {
			sb.append(line);
		}
		in.close();
		String resp = sb.toString();

		// Only 200 succeeds; any other 2xx status still throws.
		if (responseCode == 200) {
			return resp;
		} else {
			int vdoCode = -1;
			String vdoMessage = null;
			Exception error = null;
			// only a 403 body carries an error code and message
			if (responseCode == 403) {
				try {
					JSONObject json = new JSONObject(resp);
					if (json.has("code")) vdoCode = json.getInt("code");
					if (json.has("message")) vdoMessage = json.getString("message");

					ErrorRegistry errorRegistry = ErrorRegistry.getInstance();
					HashMap<Integer, app.fetch.ErrorMessage> messages = new HashMap<>();
					// A registry message for the same code replaces the server's message. Parse or
					// null failures are kept as the cause.
					if (errorRegistry != null) messages.putAll((HashMap) errorRegistry.errors);
					if (messages.containsKey(vdoCode))
						vdoMessage = messages.get(vdoCode).message;
				} catch (JSONException | NullPointerException e) {
					error = e;
				}
			}
			// The HTTP status is passed along, which lets postWithFallback tell an answered
			// request from a connection failure.
			throw new NetworkLoadException(2, vdoCode, vdoMessage, responseCode, error);
		}
	}
}
