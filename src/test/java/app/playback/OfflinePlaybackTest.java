/*
 * Checks that an offline load of the player view reads a finished download and not the server. The
 * test first loads a media that was never downloaded and expects a failure. It then fetches
 * download options and downloads a media through the stub server. Finally it deletes the server's
 * copy of every file and loads that media offline. Each step is a channel call through Dart,
 * confirmed by polling Dart's printed lines for a reply or callback prefix.
 */
package app.playback;

import static org.junit.Assert.assertTrue;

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

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OfflinePlaybackTest {
    /**
     * Channel of the player view that the test creates with id 1; its name ends in that id, so the
     * two change together.
     */
    private static final String VIEW = "com.ralronia.flutter.vdoplayerview_1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Lets time pass in 200 ms steps until some printed line starts with prefix, or until 30
     * seconds of wall time go by. Lines from earlier steps count too, so a prefix that is already
     * printed returns at once. On a timeout the assert message lists every line, which shows what
     * Dart did see.
     */
    private static void await(Dart dart, String prefix) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; dart.lines.stream().noneMatch(l -> l.startsWith(prefix))
                && System.currentTimeMillis() < end; ) {
            dart.pass(200);
        }
        assertTrue(dart.lines.toString(), dart.lines.stream().anyMatch(l -> l.startsWith(prefix)));
    }

    /**
     * Sends a load with restore off and offline on. mediaId is pasted into the JSON text as it is,
     * so it must hold no quote or backslash.
     */
    private static void loadOffline(Dart dart, String mediaId) throws Exception {
        dart.call(VIEW, "load", Dart.parse("{\"restore\": false, \"embedInfo\": {\"offline\": true, \"mediaId\": \"" + mediaId + "\"}}"));
    }

    @Test
    public void offlineLoadReadsTheDownloadNotTheServer() throws Exception {
        File data = folder.getRoot();
        // These four files make up the downloadable media. Parent folders are created first
        // because Files.copy makes none.
        for (String file : new String[]{"meta/dl-one.json", "media/dl-one/manifest.mpd", "media/dl-one/v360.mp4", "media/dl-one/a128.mp4"}) {
            new File(data, file).getParentFile().mkdirs();
            Files.copy(new File("example/data", file).toPath(), new File(data, file).toPath());
        }
        StubServer server = StubServer.start(data);
        try {
            Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
            dart.view("com.ralronia.flutter/vdoplayerview", 1, new HashMap<>());
            // Never downloaded: no offline meta.
            loadOffline(dart, "dl-two");
            await(dart, "< reply " + VIEW + ".load: error 4102");

            // The options callback must arrive before enqueue, which picks tracks by their
            // positions in the options received.
            dart.call("com.ralronia.flutter.option_downloader", "downloadOptionsWithToken", Dart.parse("{\"token\": \"t0\", \"videoId\": \"dl-one\"}"));
            await(dart, "< dart com.ralronia.flutter.option_downloader.onOptionsReceived");
            dart.call("com.ralronia.flutter.video_downloader", "enqueue", Dart.parse("{\"mediaId\": \"dl-one\", \"selectedTracks\": [0, 2]}"));
            // Waiting for onCompleted ensures the download has finished before the server's files
            // are deleted below.
            await(dart, "< dart com.ralronia.flutter.video_downloader.onCompleted");

            // The server forgets the media: the load takes its meta from the download and stops at its key,
            // which a media without a licence doesn't have.
            for (String file : new String[]{"meta/dl-one.json", "media/dl-one/manifest.mpd", "media/dl-one/v360.mp4", "media/dl-one/a128.mp4"}) {
                new File(data, file).delete();
            }
            loadOffline(dart, "dl-one");
            // A code other than the first load's 4102 is what tells this failure apart from the
            // missing-meta case.
            await(dart, "< reply " + VIEW + ".load: error 6102");
        } finally {
            // Stopping in finally frees the server even when an await assert fails.
            server.stop();
        }
    }
}
