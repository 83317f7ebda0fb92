package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.calvarix.DownloadEventSender;
import app.download2.OfflineDatabase;
import app.download3.DrmManager;

import example.Dart;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Download options and downloads through their channels, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private static final String OPTIONS = "com.ralronia.flutter.option_downloader";
    private static final String DOWNLOADS = "com.ralronia.flutter.video_downloader";
    private static final String MANIFEST = "<MPD type=\"static\" mediaPresentationDuration=\"PT4S\"><Period>"
            + "<AdaptationSet contentType=\"video\" mimeType=\"video/mp4\">"
            + "<Representation id=\"v360\" codecs=\"avc1.64001e\" bandwidth=\"400000\" width=\"640\" height=\"360\"><BaseURL>v360.mp4</BaseURL></Representation>"
            + "<Representation id=\"v720\" codecs=\"avc1.64001f\" bandwidth=\"1200000\" width=\"1280\" height=\"720\"><BaseURL>v720.mp4</BaseURL></Representation>"
            + "</AdaptationSet><AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"en\">"
            + "<Representation id=\"a128\" codecs=\"mp4a.40.2\" bandwidth=\"128000\"><BaseURL>a128.mp4</BaseURL></Representation>"
            + "</AdaptationSet></Period></MPD>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private Dart dart;

    @Before
    public void setUp() throws Exception {
        // dl-a and dl-b have their files; the server lacks those of dl-gone.
        for (String id : new String[]{"dl-a", "dl-b", "dl-gone"}) {
            write("meta/" + id + ".json", "{\"title\": \"Clip " + id + "\", \"duration\": 4, \"tech\": [\"dash\"],"
                    + " \"dash\": {\"manifest\": \"https://cdn.example/media/" + id + "/manifest.mpd\"}}");
            write("media/" + id + "/manifest.mpd", MANIFEST);
            if (!id.equals("dl-gone")) {
                for (String file : new String[]{"v360", "v720", "a128"}) {
                    write("media/" + id + "/" + file + ".mp4", file);
                }
            }
        }
        // Each test is a fresh process: the download singletons start again on its app's folders.
        DownloadEventSender.instance = null;
        DrmManager.instance = null;
        OfflineDatabase.instance = null;
        DownloadUtil.downloadDirectory = null;
        DownloadUtil.databaseProvider = null;
        DownloadUtil.exoDownloadCache = null;
        DownloadUtil.videoCache = null;
        DownloadUtil.downloadManager = null;
        DownloadUtil.downloadTracker = null;
        server = StubServer.start(folder.getRoot());
        dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void write(String path, String text) throws Exception {
        Dart.write(folder.getRoot(), path, text);
    }

    /** The arguments of the plug-in's calls back to Dart of the channel's method, once count of them came. */
    private List<JSONObject> await(String channel, String method, int count) throws Exception {
        String prefix = "< dart " + channel + "." + method + " ";
        List<JSONObject> found = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; dart.pass(200)) {
            found.clear();
            for (String line : new ArrayList<>(dart.lines)) {
                if (line.startsWith(prefix)) found.add(new JSONObject(line.substring(prefix.length())));
            }
            if (found.size() >= count) break;
        }
        assertEquals(dart.lines.toString(), count, found.size());
        return found;
    }

    private JSONObject options(String mediaId) throws Exception {
        int count = (int) dart.lines.stream().filter(l -> l.contains(".onOptionsReceived ")).count();
        dart.call(OPTIONS, "downloadOptionsWithToken", Dart.parse("{\"token\": \"t0\", \"videoId\": \"" + mediaId + "\"}"));
        return await(OPTIONS, "onOptionsReceived", count + 1).get(count).getJSONObject("downloadOptions");
    }

    /** Options of each media, then an enqueue of its 360p video and its audio track, until all completed. */
    private List<JSONObject> download(String... mediaIds) throws Exception {
        for (String mediaId : mediaIds) {
            options(mediaId);
            dart.call(DOWNLOADS, "enqueue", Dart.parse("{\"mediaId\": \"" + mediaId + "\", \"selectedTracks\": [0, 2]}"));
        }
        return await(DOWNLOADS, "onCompleted", mediaIds.length);
    }

    private JSONArray query() throws Exception {
        String reply = "< reply " + DOWNLOADS + ".query: success ";
        int from = dart.lines.size();
        dart.call(DOWNLOADS, "query", Dart.parse("{}"));
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; dart.pass(100)) {
            for (String line : new ArrayList<>(dart.lines.subList(from, dart.lines.size()))) {
                if (line.startsWith(reply)) return new JSONArray(line.substring(reply.length()));
            }
        }
        throw new AssertionError(dart.lines.toString());
    }

    /** The state of the media's row in the download index, or -1 when it has none. */
    private int row(String mediaId) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dart.activity.getDatabasePath("exoplayer_internal.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT state FROM offline_downloads WHERE id = ?", new String[]{mediaId})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            db.close();
        }
    }

    @Test
    public void optionsListTheManifestTracksAndCancelStopsTheAnswer() throws Exception {
        JSONObject options = options("dl-a");
        assertEquals("dl-a", options.getString("mediaId"));
        assertEquals("Clip dl-a", options.getJSONObject("mediaInfo").getString("title"));
        assertEquals(4000, options.getJSONObject("mediaInfo").getLong("duration"));
        JSONArray tracks = options.getJSONArray("availableTracks");
        assertEquals(3, tracks.length());
        assertEquals(360, tracks.getJSONObject(0).getInt("height"));
        assertEquals(720, tracks.getJSONObject(1).getInt("height"));
        assertEquals("en", tracks.getJSONObject(2).getString("language"));

        dart.call(OPTIONS, "downloadOptionsWithToken", Dart.parse("{\"token\": \"t0\", \"videoId\": \"dl-b\"}"));
        dart.call(OPTIONS, "cancel", null);
        dart.pass(3000);
        assertEquals(dart.lines.toString(), 1, dart.lines.stream().filter(l -> l.startsWith("< dart " + OPTIONS)).count());
    }

    @Test
    public void optionsOfAnUnknownMediaAreNotReceived() throws Exception {
        dart.call(OPTIONS, "downloadOptionsWithToken", Dart.parse("{\"token\": \"t0\", \"videoId\": \"no-such-media\"}"));
        JSONObject error = await(OPTIONS, "onOptionsNotReceived", 1).get(0).getJSONObject("errorDescription");
        assertEquals(5127, error.getInt("errorCode"));
        assertEquals(404, error.getInt("internalCode"));
    }

    @Test
    public void downloadsCompleteWithTheirFilesAndRows() throws Exception {
        List<JSONObject> completed = download("dl-a", "dl-b");
        for (JSONObject event : completed) {
            String mediaId = event.getString("mediaId");
            // Each media's events came in order: queued, changed (once or more), completed.
            List<String> methods = new ArrayList<>();
            for (String line : dart.lines) {
                if (line.startsWith("< dart " + DOWNLOADS) && line.endsWith("\"mediaId\":\"" + mediaId + "\"}")) {
                    String method = line.split("[. ]")[6];
                    if (methods.isEmpty() || !methods.get(methods.size() - 1).equals(method)) methods.add(method);
                }
            }
            assertEquals(mediaId, List.of("onQueued", "onChanged", "onCompleted"), methods);
            File media = new File(event.getJSONObject("downloadStatus").getString("downloadId"), mediaId);
            assertTrue(media.getPath(), media.getPath().startsWith(dart.activity.getExternalFilesDir(null) + "/offlineVdos/"));
            assertEquals("v360", Files.readString(new File(media, "v360.mp4").toPath()));
            assertEquals("a128", Files.readString(new File(media, "a128.mp4").toPath()));
            assertFalse(new File(media, "v720.mp4").exists());
            assertEquals(3, row(mediaId));
        }
        JSONArray listed = query();
        assertEquals(2, listed.length());
        assertEquals(5, listed.getJSONObject(0).getInt("state"));
        assertEquals(5, listed.getJSONObject(1).getInt("state"));
    }

    @Test
    public void removeDeletesFilesAndRowOfOneMedia() throws Exception {
        File media = new File(download("dl-a", "dl-b").get(0).getJSONObject("downloadStatus").getString("downloadId"), "dl-a");
        dart.call(DOWNLOADS, "remove", Dart.parse("{\"mediaIds\": [\"dl-a\"]}"));
        assertEquals("dl-a", await(DOWNLOADS, "onDeleted", 1).get(0).getString("mediaId"));
        dart.pass(1000);
        assertFalse(media.exists());
        assertEquals(-1, row("dl-a"));
        assertEquals(3, row("dl-b"));
        JSONArray listed = query();
        assertEquals(1, listed.length());
        assertEquals("dl-b", listed.getJSONObject(0).getJSONObject("metadata").getString("mediaId"));
    }

    @Test
    public void downloadOfMissingFilesFails() throws Exception {
        options("dl-gone");
        dart.call(DOWNLOADS, "enqueue", Dart.parse("{\"mediaId\": \"dl-gone\", \"selectedTracks\": [0, 2]}"));
        JSONObject failed = await(DOWNLOADS, "onFailed", 1).get(0);
        assertEquals("dl-gone", failed.getString("mediaId"));
        assertFalse(dart.lines.stream().anyMatch(l -> l.startsWith("< dart " + DOWNLOADS + ".onCompleted")));
    }

    @Test
    public void downloadOfAProtectedMediaFailsAtTheRefusedLicence() throws Exception {
        write("meta/dl-wv.json", "{\"title\": \"Clip dl-wv\", \"duration\": 4, \"tech\": [\"dash\"], \"dash\": {\"manifest\":"
                + " \"https://cdn.example/media/dl-a/manifest.mpd\", \"licenseServers\": {\"com.widevine.alpha\":"
                + " \"https://lic.license-service.example/api/license/wv\"}}}");
        options("dl-wv");
        dart.call(DOWNLOADS, "enqueue", Dart.parse("{\"mediaId\": \"dl-wv\", \"selectedTracks\": [0, 2]}"));
        JSONObject failed = await(DOWNLOADS, "onFailed", 1).get(0);
        assertEquals("dl-wv", failed.getString("mediaId"));
        // The offline licence was asked for, and the refusal stopped the request before the download manager.
        assertEquals(5150, failed.getJSONObject("downloadStatus").getInt("downloadError"));
        assertTrue(server.received().stream().anyMatch(r -> r.host().equals("lic.license-service.example")));
        assertEquals(-1, row("dl-wv"));
        assertEquals(0, query().length());
    }
}
