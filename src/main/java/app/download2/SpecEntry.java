package app.download2;

/**
 * One key/value pair of a DownloadSpec.
 */
public final class SpecEntry {
    public final String key;
    public final String value;

    /**
     * DownloadRecord copies these into the request's JSON spec in order.
     */
    public SpecEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
