// Stand-in for media3's DownloadHelper: only the members the code calls.
package R0;

public final class j {
    public static int n;
    public offline.PreparationCallback callback;
}
