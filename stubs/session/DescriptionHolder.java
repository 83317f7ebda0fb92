// Stand-in for AndroidX media's MediaDescriptionCompat: only the members the code calls.
package session;

import android.media.MediaDescription;

public final class DescriptionHolder {
    public final MediaDescription description;

    private DescriptionHolder(MediaDescription description) {
        this.description = description;
    }

    public static DescriptionHolder fromDescription(MediaDescription description) {
        return description == null ? null : new DescriptionHolder(description);
    }
}
