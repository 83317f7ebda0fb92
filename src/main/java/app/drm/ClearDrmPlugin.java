package app.drm;

/**
 * The one holder of the playback session preferences ("com_ralronia_aegis_session": caption,
 * quality, speed); callers fetch it before reading or writing them.
 */
public final class ClearDrmPlugin {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public static final ClearDrmPlugin INSTANCE = new ClearDrmPlugin();

    public static ClearDrmPlugin getInstance() {
        return INSTANCE;
    }
}
