package app.calvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.subtitle.SubtitleCue;
import app.subtitle.SubtitleParseListener;
import example.Dart;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CalvaRixPlatformViewTest {
    private static final String CHANNEL = "com.ralronia.flutter.vdoplayerview_1";
    private static final String EVENTS = "com.ralronia.flutter.vdoplayerview.events_1";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private Dart dart;
    private CalvaRixPlatformView view;

    private void write(String path, String text) throws Exception {
        Dart.write(folder.getRoot(), path, text);
    }

    @Before
    public void start() throws Exception {
        // An HLS media with two video and two audio tracks and an English caption.
        write("meta/clip.json", "{\"title\": \"Clip\", \"duration\": 30, \"audioOnly\": false, \"tech\": [\"h6\"],"
                + " \"h6\": {\"manifest\": \"https://cdn.example/media/clip/index.m3u8\"},"
                + " \"captions\": [{\"url\": \"https://cdn.example/media/clip/en.vtt\", \"lang\": \"en\", \"label\": \"English\"}]}");
        String variant = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:30.0,\na.ts\n#EXT-X-ENDLIST\n";
        write("media/clip/index.m3u8", "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"en\",NAME=\"English\",DEFAULT=YES,URI=\"en.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"fr\",NAME=\"Francais\",URI=\"fr.m3u8\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.64001e\",AUDIO=\"aud\"\nv360.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,CODECS=\"avc1.64001f\",AUDIO=\"aud\"\nv720.m3u8\n");
        for (String name : new String[]{"v360", "v720", "en", "fr"}) write("media/clip/" + name + ".m3u8", variant);
        write("media/clip/en.vtt", "WEBVTT\n\n00:00.000 --> 00:05.000\nHello\n");
        server = StubServer.start(folder.getRoot());
        dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
        view = (CalvaRixPlatformView) dart.view("com.ralronia.flutter/vdoplayerview", 1, Dart.parse("{}"));
        dart.listen(EVENTS);
    }

    @After
    public void stop() {
        server.stop();
    }

    // Loads a media on the view and waits for the load reply; returns that line.
    private String load(String mediaId) throws Exception {
        dart.call(CHANNEL, "load", Dart.parse("{\"restore\": false, \"embedInfo\": {\"offline\": false, \"token\": \"t0\", \"mediaId\": \"" + mediaId + "\"}}"));
        for (int i = 0; i < 200 && dart.lines.stream().noneMatch(line -> line.startsWith("< reply " + CHANNEL + ".load:")); i++) dart.pass(100);
        return dart.lines.stream().filter(line -> line.startsWith("< reply " + CHANNEL + ".load:")).findFirst().orElse("");
    }

    private String last(String prefix) {
        String found = "";
        for (String line : dart.lines) if (line.startsWith(prefix)) found = line;
        return found;
    }

    @Test
    public void loadsPlaysSeeksAndEnds() throws Exception {
        String reply = load("clip");
        assertTrue(reply.startsWith("< reply " + CHANNEL + ".load: success {") && reply.contains("\"duration\":30000"));
        assertTrue(last("< dart " + CHANNEL + ".onLoading ").contains("\"mediaId\":\"clip\""));
        dart.call(CHANNEL, "setPlayWhenReady", true);
        dart.pass(1000);
        assertTrue(last("< dart " + CHANNEL + ".onProgress ").length() > 0);
        dart.call(CHANNEL, "seek", 28000);
        dart.call(CHANNEL, "setPlaybackSpeed", 1.5);
        dart.pass(500);
        dart.call(CHANNEL, "getPlaybackAndBufferedPositions", null);
        // Half a second at 1.5x from 28 s.
        assertEquals("< reply " + CHANNEL + ".getPlaybackAndBufferedPositions: success {\"bufferedPosition\":30000,\"position\":28750}",
                last("< reply " + CHANNEL + ".getPlaybackAndBufferedPositions"));
        assertTrue(dart.lines.contains("< event " + EVENTS + ": success {\"name\":\"onPlaybackSpeedChanged\",\"value\":1.5}"));
        dart.pass(1000);
        assertTrue(dart.lines.contains("< event " + EVENTS + ": success {\"name\":\"onMediaEnded\"}"));
        assertTrue(dart.lines.contains("< event " + EVENTS + ": success {\"name\":\"onPlayerStateChanged\",\"playWhenReady\":true,\"playbackState\":\"ended\"}"));
    }

    @Test
    public void loadOfAnUnknownMediaAnswersTheMetaError() throws Exception {
        assertEquals("< reply " + CHANNEL + ".load: error 5135: Media not found", load("missing"));
    }

    @Test
    public void setAudioTrackSelectsTheSecondAudioTrack() throws Exception {
        load("clip");
        String before = last("< event " + EVENTS + ": success {\"available\"");
        assertTrue(before.substring(before.indexOf("\"selected\"")).contains("aud:English"));
        // The second audio track's index: its group (2) in bits 5-12.
        dart.call(CHANNEL, "setAudioTrack", 64);
        String selected = last("< event " + EVENTS + ": success {\"available\"");
        selected = selected.substring(selected.indexOf("\"selected\""));
        assertTrue(selected.contains("aud:Francais"));
        assertFalse(selected.contains("aud:English"));
    }

    @Test
    public void aSecondLoadResumesAtTheSavedPosition() throws Exception {
        // The seek saves the position; a later view of the same media starts there.
        load("clip");
        dart.call(CHANNEL, "seek", 20000);
        dart.pass(500);
        dart.call(CHANNEL, "stop", null);
        dart.view("com.ralronia.flutter/vdoplayerview", 2, Dart.parse("{}"));
        String second = "com.ralronia.flutter.vdoplayerview_2";
        dart.call(second, "load", Dart.parse("{\"restore\": false, \"embedInfo\": {\"offline\": false, \"token\": \"t0\", \"mediaId\": \"clip\"}}"));
        for (int i = 0; i < 200 && last("< reply " + second + ".load:").isEmpty(); i++) dart.pass(100);
        dart.call(second, "getPlaybackAndBufferedPositions", null);
        String reply = last("< reply " + second + ".getPlaybackAndBufferedPositions");
        assertTrue(reply, Long.parseLong(reply.replaceAll(".*\"position\":(\\d+).*", "$1")) >= 20000);
    }

    @Test
    public void captionSearchFindsTheLastCueOfTheFile() throws Exception {
        load("clip");
        List<SubtitleCue> found = new ArrayList<>();
        view.player.loadOtp("hello", new SubtitleParseListener() {
            public void onCuesParsed(ArrayList cues) { found.addAll(cues); }
            public void onParseError(int code) {}
        });
        for (int i = 0; i < 50 && found.isEmpty(); i++) dart.pass(100);
        assertEquals("Hello", found.get(0).getText());
    }
}
