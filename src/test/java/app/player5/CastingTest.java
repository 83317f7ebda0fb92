/*
 * Runs a Robolectric test of Cast handoff. Setup writes clip metadata and an HLS playlist to a
 * temporary folder, starts a stub server over it, and sets the flag the player UI reads to set up
 * the Cast context. A Dart harness creates the player UI view and sends load and setPlayWhenReady
 * over its channel. A simulated device session then takes over: the test checks the fragment's
 * views and current player, the progress, pause and seek on the remote client, and the return to
 * local playback when the session ends. Teardown resets the shared static state so the next test
 * starts without a session.
 */
package app.player5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.calvarix.CalvaRixPlatformView2;
import app.player3.CalvaRixUiFragment;

import castframework.SessionHolder;
import caststate.CastMediaState;

import com.ralronia.aegis.cast.internal.CustomExpandedControlsActivity;

import example.Dart;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import session.CastSession;
import tracks.RemoteClient;

@RunWith(RobolectricTestRunner.class)
public class CastingTest {
    /**
     * Each test gets a fresh root, which the stub server serves and JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    private void write(String path, String text) throws Exception {
        Dart.write(folder.getRoot(), path, text);
    }

    @Before
    public void start() throws Exception {
        // The metadata lists two techs, each with its own manifest. The device is later expected
        // to receive the dash manifest, and the 60-second duration becomes the 60000 ms asserted
        // on the cast controller.
        write("meta/clip.json", "{\"title\": \"Clip\", \"duration\": 60, \"tech\": [\"h6\", \"dash\"],"
                + " \"h6\": {\"manifest\": \"https://cdn.example/media/clip/index.m3u8\"},"
                + " \"dash\": {\"manifest\": \"https://cdn.example/media/clip/manifest.mpd\","
                + " \"licenseServers\": {\"com.widevine.alpha\": \"https://lic.license-service.example/wv/:authToken\"}}}");
        // A single 60-second segment and an end tag give the local player a finite VOD stream that
        // matches the metadata duration.
        write("media/clip/index.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:60.0,\na.ts\n#EXT-X-ENDLIST\n");
        server = StubServer.start(folder.getRoot());
        // A device with Play services: the player UI view sets up the Cast context.
        f3.e_2.result = 0;
    }

    @After
    public void stop() {
        // Undoes the value set in start, so later tests do not inherit it.
        f3.e_2.result = 1;
        // Clearing the holder makes a later test create its own session instead of finding this
        // one.
        SessionHolder.sharedInstance = null;
        server.stop();
    }

    @Test
    public void aCastSessionTakesOverPlaybackAndHandsItBackAtTheRemotePosition() throws Exception {
        // Printed output is discarded; the loop below reads the lines the harness keeps in
        // dart.lines instead.
        Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
        String channel = "com.ralronia.flutter.calvarix_1";
        CalvaRixPlatformView2 view = (CalvaRixPlatformView2) dart.view("com.ralronia.flutter/vdoplayerui", 1, Dart.parse("{\"showControls\": true}"));
        dart.call(channel, "load", Dart.parse("{\"restore\": false, \"embedInfo\": {\"offline\": false, \"token\": \"t0\", \"mediaId\": \"clip\"}}"));
        // Polls in 100 ms steps, at most 200 times, until the load reply is logged. If no reply
        // arrives, the loop just ends and the assertions below fail.
        for (int i = 0; i < 200 && dart.lines.stream().noneMatch(line -> line.startsWith("< reply " + channel + ".load:")); i++) dart.pass(100);
        dart.call(channel, "setPlayWhenReady", true);
        // Passing time lets the local player advance, so the position recorded below reflects real
        // playback.
        dart.pass(5000);
        CalvaRixUiFragment fragment = view.playerFragment;
        // No device yet: the cast button is hidden and the local player plays.
        assertEquals(View.GONE, fragment.castConnectView.getVisibility());
        assertTrue(view.player.getPlayWhenReady());
        long local = view.player.getCurrentPosition();

        CastSession session = SessionHolder.createDevice(dart.activity, "Living Room TV");
        dart.pass(2000);
        RemoteClient client = session.mediaClient;
        // The device plays the media from the local position; the local player pauses and the cast view replaces the controls.
        assertNotNull(client.getMediaInfo());
        assertEquals("https://cdn.example/media/clip/manifest.mpd", client.getMediaInfo().contentId);
        assertEquals(2, client.getPlayerState());
        // The device starts from the local position and keeps playing, so its position cannot be
        // below it.
        assertTrue(client.getPosition() >= local);
        assertFalse(view.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, fragment.castConnectView.getVisibility());
        assertEquals(View.GONE, fragment.controlView.getVisibility());
        assertEquals("Clip", fragment.castConnectView.titleView.getText().toString());
        assertEquals("Connected to Living Room TV", fragment.castConnectView.deviceNameView.getText().toString());

        // The device's progress and the media's length reach the cast controller that the fragment now drives.
        long started = client.getPosition();
        dart.pass(3000);
        // After 3000 ms pass, at least 2000 ms of progress is required, which leaves 1000 ms of
        // slack for scheduling.
        assertTrue(((CastMediaState) fragment.castPlayer.currentSession).position >= started + 2000);
        assertSame(fragment.castPlayer, fragment.currentPlayer);
        assertEquals(60000, fragment.castPlayer.getDuration());

        // The device name opens the expanded controls, whose button pauses and plays the device.
        fragment.castConnectView.deviceNameView.performClick();
        // Robolectric records the started intent instead of launching it, so the activity is built
        // by hand from that intent.
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        ActivityController<CustomExpandedControlsActivity> expanded = Robolectric.buildActivity(CustomExpandedControlsActivity.class, intent).setup();
        CustomExpandedControlsActivity controls = expanded.get();
        // The first click pauses the device and the second plays it again.
        controls.playButton.performClick();
        assertTrue(client.isPaused());
        controls.playButton.performClick();
        assertEquals(2, client.getPlayerState());
        // A seek through the current player reaches the device.
        fragment.currentPlayer.seekTo(40000);
        // The 1000 ms window allows the device to run slightly past the seek target before the
        // check.
        assertTrue(client.getPosition() >= 40000 && client.getPosition() < 41000);
        dart.pass(2000);

        // Ending the session hands playback back to the local player at the device's position.
        long remote = ((CastMediaState) fragment.castPlayer.currentSession).position;
        SessionHolder.sharedInstance.sessionManager.endSession(true);
        dart.pass(500);
        assertSame(fragment.player, fragment.currentPlayer);
        assertEquals(View.GONE, fragment.castConnectView.getVisibility());
        assertEquals(View.VISIBLE, fragment.controlView.getVisibility());
        assertTrue(view.player.getPlayWhenReady());
        assertTrue(view.player.getCurrentPosition() >= remote);
        // The expanded controls close when they come back with no session left.
        expanded.pause().resume();
        assertTrue(controls.isFinishing());
    }
}
