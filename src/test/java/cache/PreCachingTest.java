/*
 * Tests the pre-caching channel method against the stub server. A call with a media id fetches
 * that media's meta and poster and stores them as one row in the offline database. A later online
 * load then finds that row once the server no longer serves the meta. A second test sends one call
 * with no media id and one with an unknown id. It checks that only the second fetched, that it
 * logged a 404, and that nothing was stored. Rows are read with raw SQL, and each wait polls in
 * 200 ms steps against a 15 second limit.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.database.DatabaseHelper;
import app.download2.OfflineDatabase;

import example.Dart;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PreCachingTest {
    private static final String CHANNEL = "com.ralronia.flutter.vdo_player_precaching";
    /**
     * Meta served for clip-a. The stored row must equal this text character for character, and the
     * later load's reply must carry its title.
     */
    private static final String META = "{\"title\": \"Clip A\", \"duration\": 30, \"tech\": [\"h6\"],"
            + " \"h6\": {\"manifest\": \"https://cdn.example/media/clip-a/index.m3u8\"},"
            + " \"posters\": [{\"url\": \"https://cdn.example/media/clip-a/a.png\", \"height\": 360}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes into the temporary folder that the stub server serves as its data.
     */
    private void write(String path, String text) throws Exception {
        Dart.write(folder.getRoot(), path, text);
    }

    /** The pre-cached row of a media: media id, meta URL path, meta, poster file. */
    private static String[] row(Dart dart, String mediaId) {
        // Takes the database instance through the activity; the cast to DatabaseHelper reaches the
        // SQLite handle for a raw query.
        OfflineDatabase db = OfflineDatabase.getInstance(dart.activity);
        try (Cursor c = ((DatabaseHelper) db.dbHelper).getReadableDatabase().rawQuery(
                "SELECT media_id, meta_url, meta_data, file_path FROM pre_cache_album_art WHERE media_id = ?", new String[]{mediaId})) {
            // At most one row per media id; a duplicate fails here rather than returning an
            // arbitrary row.
            assertTrue(c.getCount() <= 1);
            // Returns null when no row exists, which the polling loop reads as not stored yet.
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)} : null;
        }
    }

    @Test
    public void preCachingStoresMetaAndPosterThatALaterLoadFinds() throws Exception {
        write("meta/clip-a.json", META);
        write("media/clip-a/a.png", "poster");
        write("media/clip-a/index.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\na.ts\n#EXT-X-ENDLIST\n");
        StubServer server = StubServer.start(folder.getRoot());
        try {
            Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
            // The reply is checked at once with success null, while the fetch and store finish
            // later, hence the polling that follows.
            dart.call(CHANNEL, "calvaRixPreCaching", Dart.parse("{\"mediaId\": \"clip-a\", \"cacheSizeInMb\": 20}"));
            assertTrue(dart.lines.contains("< reply " + CHANNEL + ".calvaRixPreCaching: success null"));
            String[] row = null;
            // Reads the table after each 200 ms pass until the row appears or 15 seconds go by.
            for (long end = System.currentTimeMillis() + 15000; row == null && System.currentTimeMillis() < end; ) {
                dart.pass(200);
                row = row(dart, "clip-a");
            }
            assertEquals("clip-a", row[0]);
            assertEquals("/api/meta/clip-a", row[1]);
            assertEquals(META, row[2]);
            // file_path names a local file whose contents match the served a.png, so the poster
            // was downloaded and not just referenced.
            assertEquals("poster", Files.readString(new File(row[3]).toPath()));

            // The media API no longer knows the media: its load finds the pre-cached meta.
            new File(folder.getRoot(), "meta/clip-a.json").delete();
            dart.view("com.ralronia.flutter/vdoplayerview", 1, new HashMap<>());
            // An online load with a token. With the meta file deleted, it can succeed only from
            // the pre-cached row.
            dart.call("com.ralronia.flutter.vdoplayerview_1", "load", Dart.parse(
                    "{\"restore\": false, \"embedInfo\": {\"offline\": false, \"token\": \"t0\", \"mediaId\": \"clip-a\"}}"));
            String reply = "< reply com.ralronia.flutter.vdoplayerview_1.load: ";
            for (long end = System.currentTimeMillis() + 15000; dart.lines.stream().noneMatch(l -> l.startsWith(reply))
                    && System.currentTimeMillis() < end; ) {
                dart.pass(200);
            }
            // Success alone is not enough: the reply must also carry the cached title, printed as
            // compact JSON by Dart.json.
            assertTrue(dart.lines.toString(), dart.lines.stream().anyMatch(l -> l.startsWith(reply + "success") && l.contains("\"title\":\"Clip A\"")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unknownMediaOrNoMediaIdStoresNothing() throws Exception {
        StubServer server = StubServer.start(folder.getRoot());
        try {
            Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
            // Holds only a language code and no media id, so this call must neither fetch nor log.
            dart.call(CHANNEL, "calvaRixPreCaching", Dart.parse("{\"vdoLanguageCode\": \"en\"}"));
            dart.call(CHANNEL, "calvaRixPreCaching", Dart.parse("{\"mediaId\": \"no-such-media\", \"vdoCustomPlayerId\": \"p1\"}"));
            // Waits for the first CacheManager log, then a further second, so a late log from the
            // other call would still show in the count below.
            for (long end = System.currentTimeMillis() + 15000; ShadowLog.getLogsForTag("CacheManager").isEmpty()
                    && System.currentTimeMillis() < end; ) {
                dart.pass(200);
            }
            dart.pass(1000);
            // Only the call with a media id fetched, and nothing was stored for it.
            assertEquals(1, ShadowLog.getLogsForTag("CacheManager").size());
            assertEquals("meta of no-such-media not fetched: 404", ShadowLog.getLogsForTag("CacheManager").get(0).msg);
            assertNull(row(dart, "no-such-media"));
        } finally {
            server.stop();
        }
    }
}
