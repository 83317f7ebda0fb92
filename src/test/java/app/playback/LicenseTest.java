/*
 * Runs the plugin under Robolectric against a StubServer that serves files from a temporary
 * folder, and drives it as Dart would through player view 1. Each test writes meta and manifest
 * files, loads media, and compares the reply line of the load. The first test also decodes the
 * licence request body to check its token. The second checks that no licence request goes out.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import example.Dart;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** DRM licensing from the player view: the licence server (stand-in) refuses, and Play Integrity is unavailable. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    /**
     * Placed in the manifest's cenc:pssh and expected back unchanged as the token's
     * licenseRequest.
     */
    private static final String PSSH = "AAAAMnBzc2gAAAAA7e+LqXnWSs6jyCfc1R0h7QAAABISEAEjRWeJq83vASNFZ4mrze8=";
    /**
     * The prefix of a load's reply line on view 1; load returns the text after it.
     */
    private static final String REPLY = "< reply com.ralronia.flutter.vdoplayerview_1.load: ";

    /**
     * Each test gets a fresh folder, which also serves as the stub server's root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void write(String path, String text) throws Exception {
        Dart.write(folder.getRoot(), path, text);
    }

    /** A Widevine DASH media with a licence server; extra goes into its meta. */
    private void drmMedia(String id, String extra) throws Exception {
        // extra must end with a comma and a space, since it is spliced in before the tech key, as
        // the integrity test's cloud id entry is.
        write("meta/" + id + ".json", "{\"title\": \"DRM\", \"duration\": 30, \"audioOnly\": false, " + extra + "\"tech\": [\"dash\"], \"dash\": {"
                + "\"manifest\": \"https://cdn.example/media/d/manifest.mpd\", \"licenseServers\": {\"com.widevine.alpha\":"
                + " \"https://lic.license-service.example/api/license/wv\"}}}");
        // The ContentProtection scheme is the Widevine system id, which matches the
        // com.widevine.alpha licence server key in the meta.
        write("media/d/manifest.mpd", "<MPD xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\" mediaPresentationDuration=\"PT30S\">"
                + "<Period><AdaptationSet contentType=\"video\" mimeType=\"video/mp4\"><ContentProtection schemeIdUri="
                + "\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"><cenc:pssh>" + PSSH + "</cenc:pssh></ContentProtection>"
                + "<Representation id=\"v\" codecs=\"avc1.64001e\" bandwidth=\"400000\" width=\"640\" height=\"360\">"
                + "<BaseURL>v.mp4</BaseURL></Representation></AdaptationSet></Period></MPD>");
    }

    /** Loads a media in player view 1 and answers the load's reply line. */
    private static String load(Dart dart, String mediaId) throws Exception {
        // Counts the existing lines first, so the reply of an earlier load is never matched.
        int from = dart.lines.size();
        dart.call("com.ralronia.flutter.vdoplayerview_1", "load", Dart.parse("{\"restore\": false, \"embedInfo\":"
                + " {\"offline\": false, \"token\": \"t0\", \"mediaId\": \"" + mediaId + "\"}}"));
        // Polls for up to 15 seconds, calling pass(200) between scans. On timeout it returns null,
        // which makes the caller's assertEquals fail showing null.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; dart.pass(200)) {
            for (String line : dart.lines.subList(from, dart.lines.size())) {
                if (line.startsWith(REPLY)) return line.substring(REPLY.length());
            }
        }
        return null;
    }

    private static List<StubServer.Received> licenceRequests(StubServer server) {
        // Keeps only requests to hosts under license-service.example, e.g.
        // lic.license-service.example from the meta.
        return server.received().stream().filter(r -> r.host().endsWith(".license-service.example")).collect(Collectors.toList());
    }

    @Test
    public void refusedLicenceReachesDartAsItsErrorAndTheNextMediaPlays() throws Exception {
        drmMedia("drm-a", "");
        write("meta/plain.json", "{\"title\": \"Plain\", \"duration\": 30, \"tech\": [\"h6\"],"
                + " \"h6\": {\"manifest\": \"https://cdn.example/media/plain/index.m3u8\"}}");
        write("media/plain/index.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\na.ts\n#EXT-X-ENDLIST\n");
        StubServer server = StubServer.start(folder.getRoot());
        try {
            // Dart's printed output is discarded; replies are read from dart.lines instead.
            Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
            // Creates player view 1, whose channel both load calls use.
            dart.view("com.ralronia.flutter/vdoplayerview", 1, new HashMap<>());
            assertEquals("error 6164: secure playback denied by server", load(dart, "drm-a"));

            // One request, to the licence URL before "/wv", with the token built from the load and the key request.
            List<StubServer.Received> requests = licenceRequests(server);
            assertEquals(1, requests.size());
            assertEquals("/api/license", requests.get(0).path());
            // The body is JSON whose token field is Base64 JSON, and playbackInfo inside it is
            // Base64 again.
            JSONObject token = new JSONObject(new String(Base64.decode(
                    new JSONObject(requests.get(0).body()).getString("token"), Base64.DEFAULT)));
            assertEquals("t0", token.getString("otp"));
            assertEquals("{\"videoId\":\"drm-a\"}", new String(Base64.decode(token.getString("playbackInfo"), Base64.DEFAULT)));
            assertEquals(PSSH, token.getString("licenseRequest"));

            // The plain media, loaded on the same view after the refusal, must still reply
            // success.
            assertTrue(load(dart, "plain").startsWith("success"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop();
        }
    }

    @Test
    public void unavailableIntegrityServiceReachesDartAsTheIntegrityError() throws Exception {
        // With integrityCloudId in the meta, the load needs an integrity token before any licence
        // request.
        drmMedia("drm-pi", "\"integrityCloudId\": \"123456789012\", ");
        StubServer server = StubServer.start(folder.getRoot());
        try {
            Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
            dart.view("com.ralronia.flutter/vdoplayerview", 1, new HashMap<>());
            assertEquals("error 1271: play integrity verification failed, play services not available", load(dart, "drm-pi"));
            // No licence request goes out without the integrity token.
            assertEquals(0, licenceRequests(server).size());
        } finally {
            server.stop();
        }
    }
}
