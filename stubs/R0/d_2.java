// Stand-in for media3's Download (androidx.media3.exoplayer.offline.Download): only the members the code calls.
package R0;

public final class d_2 {
    public final q_2 a;
    public final int state;
    public final long createdAt;
    public final long updateTimeMs;
    public final long totalBytes;
    public final int failureReason;
    public final Progress progress;

    public d_2(q_2 request, int state, long createdAt, long updateTimeMs, long totalBytes, int failureReason,
               long downloadedBytes) {
        this.a = request;
        this.state = state;
        this.createdAt = createdAt;
        this.updateTimeMs = updateTimeMs;
        this.totalBytes = totalBytes;
        this.failureReason = failureReason;
        // Derives the percent, which media3 passes in: 100 at state 3, 512 of 2048 bytes gives 25,
        // and an unknown length gives -1.
        this.progress = new Progress(downloadedBytes,
                state == 3 ? 100f : totalBytes > 0 ? downloadedBytes * 100f / totalBytes : -1f);
    }

    public static final class Progress {
        public final long downloadedBytes;
        public final float percent;

        Progress(long downloadedBytes, float percent) {
            this.downloadedBytes = downloadedBytes;
            this.percent = percent;
        }
    }
}
