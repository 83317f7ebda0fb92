// Stand-in for the DRM scheme UUIDs of media3's C (androidx.media3.common.C): only the members the code calls.
package media;

import java.util.UUID;

public final class Uuid {
    public static final UUID UUID_NIL = new UUID(0L, 0L);
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
}
