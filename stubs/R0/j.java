// Stand-in for media3's DownloadHelper: prepare reads the DASH manifest and lists its track groups, then calls back on the
// main thread.
package R0;

import datasource.DataSpec;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class j {
    public static int n;
    public offline.PreparationCallback callback;
    public final Uri uri;
    public final List<v0.TrackGroup> groups = new ArrayList<>();
    public long durationMs;
    private final B0.q_2 dataSourceFactory;

    public j(Uri uri, B0.q_2 dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void prepare(offline.PreparationCallback callback) {
        this.callback = callback;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = dataSourceFactory.open(new DataSpec(uri)).in) {
                long[] duration = new long[1];
                // Reads the fetched bytes as a DASH manifest whatever the URI holds, where
                // media3's helper prepares a media source of the item's own type.
                E0.J_2.readDash(new String(in.readAllBytes(), StandardCharsets.UTF_8), groups, duration, new boolean[1]);
                durationMs = duration[0];
                main.post(() -> callback.onPrepared(this));
            } catch (IOException e) {
                main.post(() -> callback.onError(e));
            }
        }, "DownloadHelper").start();
    }
}
