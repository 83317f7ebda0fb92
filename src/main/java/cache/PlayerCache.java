package cache;

import android.content.Context;

/**
 * The manifest URI resolved for the last DASH media, kept per process. Licence errors 2036 and
 * 2039 drop it, so the next load resolves again.
 */
public final class PlayerCache {
    public static volatile PlayerCache instance;

    public Object cachedValue;

    /**
     * Synchronized so that concurrent first calls create a single instance. The context is not
     * used.
     */
    public static synchronized PlayerCache getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerCache();
        }
        return instance;
    }
}
