package app.calvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.TextView;

import app.player.options.PlayerOptionsSheet;
import app.playback.ResultHolder;

import com.ralronia.aegis.R;
import com.ralronia.aegis.ui.view.CalvaRixControlView;

import example.Dart;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CalvaRixPlatformView2Test {
    private static final String UI = "com.ralronia.flutter/vdoplayerui";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private Dart dart;

    private void write(String path, String text) throws Exception {
        Dart.write(folder.getRoot(), path, text);
    }

    @Before
    public void start() throws Exception {
        write("meta/clip.json", "{\"title\": \"Clip\", \"duration\": 30, \"audioOnly\": false, \"tech\": [\"h6\"],"
                + " \"h6\": {\"manifest\": \"https://cdn.example/media/clip/index.m3u8\"},"
                + " \"captions\": [{\"url\": \"https://cdn.example/media/clip/en.vtt\", \"lang\": \"en\", \"label\": \"English\"}],"
                + " \"playerConfig\": {\"options\": {\"collapseInSettings\": [\"speed\", \"quality\", \"captions\"]}}}");
        String variant = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:30.0,\na.ts\n#EXT-X-ENDLIST\n";
        write("media/clip/index.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.64001e\"\n"
                + "v360.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,CODECS=\"avc1.64001f\"\nv720.m3u8\n");
        write("media/clip/v360.m3u8", variant);
        write("media/clip/v720.m3u8", variant);
        write("media/clip/en.vtt", "WEBVTT\n\n00:00.000 --> 00:05.000\nHello\n");
        server = StubServer.start(folder.getRoot());
    }

    @After
    public void stop() {
        server.stop();
    }

    // Creates a player UI view, loads the clip and plays it for a second.
    private CalvaRixPlatformView2 play(int id, boolean showControls) throws Exception {
        CalvaRixPlatformView2 view = (CalvaRixPlatformView2) dart.view(UI, id, Dart.parse("{\"showControls\": " + showControls + "}"));
        String channel = "com.ralronia.flutter.calvarix_" + id;
        dart.listen("com.ralronia.flutter.calvarix.events_" + id);
        dart.call(channel, "load", Dart.parse("{\"restore\": false, \"embedInfo\": {\"offline\": false, \"token\": \"t0\", \"mediaId\": \"clip\"}}"));
        for (int i = 0; i < 200 && dart.lines.stream().noneMatch(line -> line.startsWith("< reply " + channel + ".load:")); i++) dart.pass(100);
        dart.call(channel, "setPlayWhenReady", true);
        dart.pass(1000);
        return view;
    }

    private static Set<ResultHolder> created(Set<ResultHolder> before) {
        Set<ResultHolder> created = new HashSet<>(ResultHolder.holders.values());
        created.removeAll(before);
        return created;
    }

    private static List<String> labels(PlayerOptionsSheet sheet) {
        ViewGroup rows = sheet.R().findViewById(R.id.optionsRecyclerView);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.output)).getText().toString());
        }
        return labels;
    }

    @Test
    public void loadsAndPlaysWithControlsAndTogglesFullscreen() throws Exception {
        dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
        CalvaRixPlatformView2 view = play(1, true);
        assertTrue(dart.lines.contains("< dart com.ralronia.flutter.calvarix_1.onPlatformPlayerCreated 1"));
        assertTrue(dart.lines.stream().anyMatch(line -> line.startsWith("< reply com.ralronia.flutter.calvarix_1.load: success {")));
        assertTrue(view.player.getPlayWhenReady() && view.player.getCurrentPosition() > 0);
        // The control bar shows the media's length and the play state.
        CalvaRixControlView controls = view.playerFragment.controlView;
        assertTrue(controls.isControlsVisible());
        assertEquals(30000, controls.seekBar.getMax());
        assertEquals("00:30", controls.totalTimeText.getText().toString());
        assertEquals(controls.getResources().getString(R.string.vdo_pause), controls.playPauseButton.getContentDescription());

        dart.call("com.ralronia.flutter.calvarix_1", "enterFullScreen", null);
        assertTrue(dart.lines.contains("< dart com.ralronia.flutter.calvarix_1.onFullscreenAction true"));
        assertTrue(view.playerFragment.isFullscreen);
        // A back press in fullscreen leaves it.
        dart.call("com.ralronia.flutter.calvarix_1", "onBackPressed", null);
        assertTrue(dart.lines.contains("< dart com.ralronia.flutter.calvarix_1.onFullscreenAction false"));
        assertFalse(view.playerFragment.isFullscreen);
    }

    @Test
    public void optionsButtonOpensTheMenuOfTheMetaAndItsSpeedSheetSetsTheSpeed() throws Exception {
        dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
        CalvaRixPlatformView2 view = play(1, true);
        view.playerFragment.controlView.findViewById(R.id.vdop_menu).performClick();
        dart.pass(100);
        PlayerOptionsSheet sheet = (PlayerOptionsSheet) view.playerFragment.l().D(PlayerOptionsSheet.class.getName());
        assertEquals(Arrays.asList("Playback speed", "Quality", "Captions", "About the player"), labels(sheet));

        ((ViewGroup) sheet.R().findViewById(R.id.optionsRecyclerView)).getChildAt(0).performClick();
        dart.pass(100);
        sheet = (PlayerOptionsSheet) view.playerFragment.l().D(PlayerOptionsSheet.class.getName());
        assertEquals(Arrays.asList("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"), labels(sheet));
        ((ViewGroup) sheet.R().findViewById(R.id.optionsRecyclerView)).getChildAt(4).performClick();
        dart.pass(100);
        assertEquals(1.5f, view.player.getPlaybackSpeed(), 0f);
        assertEquals("1.5x", view.playerFragment.controlView.speedText.getText().toString());
        assertTrue(dart.lines.contains("< event com.ralronia.flutter.calvarix.events_1: success {\"name\":\"onPlaybackSpeedChanged\",\"value\":1.5}"));
    }

    @Test
    public void disposeReleasesFocusAndStopsOrHandsPlaybackToTheService() throws Exception {
        Set<ResultHolder> before = new HashSet<>(ResultHolder.holders.values());
        dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
        AudioManager audio = (AudioManager) dart.activity.getSystemService(AudioManager.class);

        // Without controls the view holds audio focus itself while playing, and gives it back on dispose.
        CalvaRixPlatformView2 bare = play(2, false);
        assertSame(bare.audioFocusListener, shadowOf(audio).getLastAudioFocusRequest().listener);
        dart.engine.disposePlatformView(2);
        dart.pass(500);
        assertSame(bare.audioFocusListener, shadowOf(audio).getLastAbandonedAudioFocusListener());
        // In the default mode playback stops with the view.
        assertFalse(bare.player.getPlayWhenReady());
        assertTrue(created(before).stream().noneMatch(holder -> holder.player.h()));

        // Continuing on back press, playback goes on in the service after the view is gone.
        dart.call("com.ralronia.flutter.vdo_player_settings", "applyVdoPlaybackSettings",
                Dart.parse("{\"maxBufferMs\": 30000, \"vdoPlaybackMode\": \"VdoPlaybackMode.continuePlaybackOnBackPress\"}"));
        before = new HashSet<>(ResultHolder.holders.values());
        play(3, true);
        // The view has bound to the playback service, which was created then, with its player.
        ResultHolder service = created(before).iterator().next();
        assertTrue(service.player.h());
        dart.engine.disposePlatformView(3);
        dart.pass(500);
        long position = service.player.P();
        dart.pass(1000);
        assertTrue(service.player.h() && service.player.a() == 3 && service.player.P() > position);
    }
}
