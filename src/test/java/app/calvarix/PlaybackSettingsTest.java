package app.calvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.playback.ResultHolder;

import example.Dart;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackSettingsTest {
    private static final String CHANNEL = "com.ralronia.flutter.vdo_player_settings";

    @Test
    public void applyStoresModeAndGoalThatLaterPlayersRead() throws Exception {
        Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));
        SharedPreferences settings = dart.activity.getSharedPreferences("com_ralronia_aegis_setting", Context.MODE_PRIVATE);
        SharedPreferences flutter = dart.activity.getSharedPreferences("com.ralronia.flutter.sharedprefs", Context.MODE_PRIVATE);
        settings.edit().putString("VDO_DOWNLOAD_LOCATION", "/old").apply();

        dart.call(CHANNEL, "applyVdoPlaybackSettings",
                Dart.parse("{\"maxBufferMs\": 30000, \"vdoPlaybackMode\": \"VdoPlaybackMode.continuePlaybackOnBackPress\"}"));
        assertEquals("< reply " + CHANNEL + ".applyVdoPlaybackSettings: success null", dart.lines.get(0));
        assertEquals("CONTINUE_PLAYBACK_ON_BACK_PRESS", settings.getString("VDO_REQUESTED_PLAYBACK_MODE", null));
        assertEquals(30000, settings.getInt("BUFFERING_GOAL_MS", 0));
        assertEquals("VdoPlaybackMode.continuePlaybackOnBackPress", flutter.getString("vdoPlaybackMode", null));
        assertNull(settings.getString("VDO_DOWNLOAD_LOCATION", null));
        // A player view created afterwards binds to the playback service, whose player loads that far ahead.
        Set<ResultHolder> before = new HashSet<>(ResultHolder.holders.values());
        dart.view("com.ralronia.flutter/vdoplayerview", 1, null);
        Set<ResultHolder> created = new HashSet<>(ResultHolder.holders.values());
        created.removeAll(before);
        assertEquals(1, created.size());
        assertEquals(30000, created.iterator().next().player.maxBufferMs);

        dart.call(CHANNEL, "applyVdoPlaybackSettings", Dart.parse("{\"maxBufferMs\": 5000}"));
        assertEquals("DEFAULT", settings.getString("VDO_REQUESTED_PLAYBACK_MODE", null));
        assertEquals(5000, settings.getInt("BUFFERING_GOAL_MS", 0));
        assertNull(flutter.getString("vdoPlaybackMode", null));
        // A player made afterwards loads only that far ahead of its position.
        assertEquals(5000, ResultHolder.create(dart.activity, "after-settings").player.maxBufferMs);

        // Without maxBufferMs the call fails before anything is stored.
        dart.call(CHANNEL, "applyVdoPlaybackSettings", Dart.parse("{\"vdoPlaybackMode\": \"VdoPlaybackMode.continuePlaybackOnAppExit\"}"));
        assertTrue(dart.lines.get(dart.lines.size() - 1).startsWith("< reply " + CHANNEL + ".applyVdoPlaybackSettings: error error: "));
        assertEquals("DEFAULT", settings.getString("VDO_REQUESTED_PLAYBACK_MODE", null));
    }
}
