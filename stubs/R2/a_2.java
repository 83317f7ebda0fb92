// Stand-in for datatransport's EventStoreConfig (com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig).
package R2;

public final class a_2 {
    /**
     * Carries no lock timeout, which datatransport's config also holds.
     */
    public static final a_2 f = new a_2(10485760L, 200, 81920, 604800000L);
    public final long a;
    public final int b;
    public final int e;
    public final long retentionMs;

    public a_2(long maxStorageBytes, int loadBatchSize, int maxBlobBytesPerRow, long retentionMs) {
        this.a = maxStorageBytes;
        this.b = loadBatchSize;
        this.e = maxBlobBytesPerRow;
        this.retentionMs = retentionMs;
    }
}
