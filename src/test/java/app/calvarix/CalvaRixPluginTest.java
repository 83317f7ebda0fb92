package app.calvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import example.Dart;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalvaRixPluginTest {
    @Test
    public void startRegistersChannelsAndFactoriesAndAnswersVersion() {
        Dart dart = new Dart(new PrintStream(OutputStream.nullOutputStream()));

        dart.call("com.ralronia.flutter", "getNativeAndroidLibraryVersion", null);
        dart.call("com.ralronia.flutter", "getSomethingElse", null);
        assertEquals("< reply com.ralronia.flutter.getNativeAndroidLibraryVersion: success \"2.7.8\"", dart.lines.get(0));
        assertEquals("< reply com.ralronia.flutter.getSomethingElse: not implemented", dart.lines.get(1));

        for (String channel : new String[] {"com.ralronia.flutter.option_downloader", "com.ralronia.flutter.video_downloader",
                "com.ralronia.flutter.vdo_player_settings", "com.ralronia.flutter.vdo_player_precaching"}) {
            dart.call(channel, "noSuchMethod", null);
            assertFalse(channel, dart.lines.get(dart.lines.size() - 1).endsWith("no handler"));
        }
        assertTrue(dart.engine.platformViews.b.containsKey("com.ralronia.flutter/vdoplayerview"));
        assertTrue(dart.engine.platformViews.b.containsKey("com.ralronia.flutter/vdoplayerui"));
    }
}
