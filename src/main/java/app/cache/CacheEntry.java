package app.cache;

/**
 * The init params a media item was prepared with, and whether they had no account id.
 */
public final class CacheEntry {
    public final Object params;
    /**
     * Set by whoever creates the entry; it is never derived from params.
     */
    public final boolean withoutAccount;

    public CacheEntry(Object params, boolean withoutAccount) {
        this.params = params;
        this.withoutAccount = withoutAccount;
    }
}
