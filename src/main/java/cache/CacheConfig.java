package cache;

/**
 * Pre-caching settings: how much of a media, in megabytes, the pre-load may store.
 */
public final class CacheConfig {
    /**
     * Megabytes. It applies only when set on CacheManager.config before a preCache call.
     */
    public int sizeMb = 100;
}
