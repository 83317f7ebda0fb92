package app.playback;

/**
 * Where the spec for one {@code prepare()} call comes from.
 */
public final class LoadState {
    public String mediaId;

    public boolean notCached;       // true = no usable download entry was found
    public boolean needsLicense;    // true = the request is downloaded or already offline

    public boolean offlineMode;     // true = the download was saved offline

    /**
     * True means the spec is taken from the download entry rather than from the stored or fetched
     * meta. A missing entry always wins over the other two flags.
     */
    public final boolean needsFetch() {
        return (this.needsLicense || this.offlineMode) && !this.notCached;
    }

}
