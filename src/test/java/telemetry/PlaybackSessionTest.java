/*
 * Checks the player's analytics traffic against StubServer, which serves files written into a
 * temporary folder: two media descriptions and a finished HLS playlist. One view loads and plays
 * the clip, and a second view loads media with analytics disabled. The test then polls what the
 * server received. It passes only when exactly one post reached /api/v2/ with otp t0 and android
 * device type mobile, and at least two beats with rising tp were appended to the session.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.Dart;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSessionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void write(String path, String text) throws Exception {
        Dart.write(folder.getRoot(), path, text);
    }

    /**
     * Opens platform view number view and sends it a load call with the given embed options. It
     * then calls pass(100) up to 100 times until a logged line holds that view's load reply, and
     * returns either way.
     */
    private static void load(Dart dart, int view, String mediaId, String options) throws Exception {
        dart.view("com.ralronia.flutter/vdoplayerview", view, new HashMap<>());
        dart.call("com.ralronia.flutter.vdoplayerview_" + view, "load", Dart.parse("{\"restore\": false, \"embedInfo\": "
                + "{\"offline\": false, \"token\": \"t0\", \"mediaId\": \"" + mediaId + "\", \"embedInfoOptions\": " + options + "}}"));
        String reply = "vdoplayerview_" + view + ".load:";
        for (int i = 0; i < 100 && dart.lines.stream().noneMatch(line -> line.contains(reply)); i++) dart.pass(100);
    }

    @Test
    public void playbackPostsOneInitThenUpdatesWithItsBeats() throws Exception {
        String meta = "{\"title\": \"Clip\", \"duration\": 30, \"audioOnly\": false, \"tech\": [\"h6\"],"
                + " \"h6\": {\"manifest\": \"https://cdn.example/media/clip/index.m3u8\"}}";
        write("meta/clip.json", meta);
        write("meta/quiet.json", meta);
        // Three 10 s segments plus EXT-X-ENDLIST make a finished 30 s VOD item, which matches the
        // duration 30 in the metadata.
        write("media/clip/index.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                + "#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXTINF:10.0,\nc.ts\n#EXT-X-ENDLIST\n");
        StubServer server = StubServer.start(folder.getRoot());
        try {
            Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
            load(dart, 1, "clip", "{}");
            dart.call("com.ralronia.flutter.vdoplayerview_1", "setPlayWhenReady", true);
            dart.pass(16000);
            // A media whose embed info turns analytics off opens no session on the server.
            load(dart, 2, "quiet", "{\"disableAnalytics\": true}");
            List<JSONObject> inits = new ArrayList<>();
            List<JSONObject> beats = new ArrayList<>();
            // Polls for at most 10 s of wall time and stops early once two beats are seen. Each
            // round rebuilds both lists from the server's full record, so no post is counted
            // twice.
            for (long end = System.currentTimeMillis() + 10000; beats.size() < 2 && System.currentTimeMillis() < end; ) {
                Thread.sleep(200);
                dart.pass(50);
                inits.clear();
                beats.clear();
                for (StubServer.Received post : server.received()) {
                    if (post.path().equals("/api/v2/")) {
                        inits.add(new JSONObject(post.body()));
                        continue;
                    }
                    // Every other post must go to the update path of stubsession0001 with a JSON
                    // Patch array as its body. Only operations on /beats/-, which append to the
                    // beats array, supply beats.
                    assertEquals("/api/v2/update/stubsession0001", post.path());
                    JSONArray patch = new JSONArray(post.body());
                    for (int i = 0; i < patch.length(); i++) {
                        if (patch.getJSONObject(i).getString("path").equals("/beats/-")) beats.add(patch.getJSONObject(i).getJSONObject("value"));
                    }
                }
            }
            assertEquals(1, inits.size());
            assertEquals("t0", inits.get(0).getJSONObject("embedInfo").getString("otp"));
            assertEquals("mobile", inits.get(0).getJSONObject("device").getJSONObject("android").getString("type"));
            assertTrue(beats.size() >= 2);
            assertTrue(beats.get(1).getInt("tp") > beats.get(0).getInt("tp"));
        } finally {
            server.stop();
        }
    }
}
