// Stand-in for AndroidX media's AudioManagerCompat: hands on to android.media.AudioManager.
package compat;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioCompat {
    public static int abandonFocusRequest(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }
}
