// Stand-in for androidx.media's AudioAttributesImplApi21 (androidx.media.AudioAttributesImplApi21): the framework attributes it wraps.
package app.audio;

import android.media.AudioAttributes;

public final class AdTagsOptions {
    public final AudioAttributes attributes;

    public AdTagsOptions(AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
