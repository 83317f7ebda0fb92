// Stand-in for media3's Downloader progress holder: only the members the code calls.
package R0;

public final class ProgressHolder {
    public SparseFlags listener;
}
