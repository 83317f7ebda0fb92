// Stand-in for media3's Downloader.ProgressListener: only the members the code calls.
package R0;

public interface SparseFlags {
    void update(long contentLength, long bytesDownloaded, float percentDownloaded);
}
