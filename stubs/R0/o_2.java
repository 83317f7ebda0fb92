// Stand-in for media3's DownloadManager: copies the files each request names (a DASH manifest and its chosen
// representations) into the cache folder, reporting bytes.
package R0;

import B0.q_2;

import C0.z_2;

import datasource.DataSpec;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes plain files into a folder per request, named from the encoded id under cache.dir, rather
 * than into media3's cache. Each request starts at once, with no requirements and no limit on
 * parallel downloads.
 */
public final class o_2 {
    public final b_2 b;
    public final CopyOnWriteArraySet<m_2> e = new CopyOnWriteArraySet<>();
    public final List<d_2> l = new CopyOnWriteArrayList<>();
    private final z_2 cache;
    private final q_2 dataSourceFactory;
    private final Executor executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Boolean> cancelled = new ConcurrentHashMap<>();

    public o_2(Context context, A0.b_2 databaseProvider, z_2 cache, q_2 dataSourceFactory, Executor executor) {
        this.b = new b_2(databaseProvider);
        this.cache = cache;
        this.dataSourceFactory = dataSourceFactory;
        this.executor = executor;
        try (a_2 downloads = b.g()) {
            while (downloads.s.moveToNext()) {
                d_2 download = b_2.e(downloads.s);
                l.add(download);
                // Downloads cut short by the end of the process start again.
                if (download.state == 0 || download.state == 2 || download.state == 7) {
                    start(download.a, download.createdAt);
                }
            }
        } catch (IOException e) {
            // an unreadable index starts empty
        }
        handler.post(() -> {
            for (m_2 listener : this.e) {
                listener.f(this);
            }
        });
    }

    public void addDownload(R0.q_2 request) {
        long now = System.currentTimeMillis();
        d_2 existing = find(request.t);
        long createdAt = existing != null ? existing.createdAt : now;
        // Replaces any existing request whole and keeps only its creation time, where media3
        // merges the old and new requests, stream keys included.
        update(new d_2(request, 0, createdAt, now, -1L, 0, 0L), null);
        start(request, createdAt);
    }

    public void c(String id) {
        d_2 download = find(id);
        if (download == null) {
            return;
        }
        cancelled.put(id, Boolean.TRUE);
        update(new d_2(download.a, 5, download.createdAt, System.currentTimeMillis(), download.totalBytes,
                0, download.progress.downloadedBytes), null);
        executor.execute(() -> {
            delete(folder(id));
            try {
                b.remove(id);
            } catch (IOException e) {
                // the row stays; the folder is gone
            }
            handler.post(() -> {
                l.remove(find(id));
                for (m_2 listener : this.e) {
                    listener.c(download);
                }
            });
        });
    }

    public void setStopReason(String id, int stopReason) {
        d_2 download = find(id);
        // As in media3, only a queued, downloading or stopped download changes; a finished one keeps its state.
        if (download == null || download.state == 3 || download.state == 4 || download.state == 5) {
            return;
        }
        // Clearing the reason starts the copy without first marking the download queued, so it
        // stays listed as stopped (1) until copying begins; media3 sets it to queued.
        if (stopReason == 0) {
            if (download.state == 1) {
                start(download.a, download.createdAt);
            }
            return;
        }
        cancelled.put(id, Boolean.TRUE);
        update(new d_2(download.a, 1, download.createdAt, System.currentTimeMillis(), download.totalBytes, 0,
                download.progress.downloadedBytes), null);
    }

    private void start(R0.q_2 request, long createdAt) {
        cancelled.remove(request.t);
        executor.execute(() -> copy(request, createdAt));
    }

    private void copy(R0.q_2 request, long createdAt) {
        long length = 0L;
        long done = 0L;
        try {
            File dir = folder(request.t);
            dir.mkdirs();
            String name = request.u.getLastPathSegment();
            List<String> names = new ArrayList<>();
            names.add(name == null || name.isEmpty() ? "data" : name);
            List<q_2.Opened> sources = new ArrayList<>();
            sources.add(dataSourceFactory.open(new DataSpec(request.u)));
            if ("application/dash+xml".equals(request.v)) {
                // A DASH download also takes the files of the representations its stream keys name (all without keys).
                byte[] manifest = sources.get(0).in.readAllBytes();
                sources.set(0, new q_2.Opened(new ByteArrayInputStream(manifest), manifest.length));
                // Finds files by a regex over the manifest text and takes only each
                // Representation's BaseURL, so segment lists and templates, which media3's DASH
                // downloader fetches, are not read.
                Matcher set = Pattern.compile("<AdaptationSet\\b.*?</AdaptationSet>", Pattern.DOTALL)
                        .matcher(new String(manifest, StandardCharsets.UTF_8));
                for (int group = 0; set.find(); group++) {
                    Matcher rep = Pattern.compile("<Representation\\b.*?<BaseURL>(.*?)</BaseURL>", Pattern.DOTALL).matcher(set.group());
                    for (int stream = 0; rep.find(); stream++) {
                        if (selected(request.w, group, stream)) {
                            names.add(rep.group(1).trim());
                            sources.add(dataSourceFactory.open(new DataSpec(request.u.buildUpon().path(
                                    request.u.getPath().replaceFirst("[^/]*$", "") + rep.group(1).trim()).build())));
                        }
                    }
                }
            }
            for (q_2.Opened source : sources) {
                length = length < 0 || source.length < 0 ? -1L : length + source.length;
            }
            update(new d_2(request, 2, createdAt, System.currentTimeMillis(), length, 0, 0L), null);
            long reported = 0L;
            for (int i = 0; i < sources.size(); i++) {
                File target = new File(dir, names.get(i));
                target.getParentFile().mkdirs();
                try (InputStream in = sources.get(i).in; OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (cancelled.containsKey(request.t)) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (done - reported >= 256 * 1024) {
                            reported = done;
                            update(new d_2(request, 2, createdAt, System.currentTimeMillis(), length, 0, done), null);
                        }
                    }
                }
            }
            if (!cancelled.containsKey(request.t)) {
                update(new d_2(request, 3, createdAt, System.currentTimeMillis(), done, 0, done), null);
            }
        } catch (IOException | RuntimeException e) {
            if (!cancelled.containsKey(request.t)) {
                // Marks the download failed on the first error with no retry, where media3 retries
                // a failing download several times first.
                update(new d_2(request, 4, createdAt, System.currentTimeMillis(), length, 1, done), e);
            }
        }
    }

    private static boolean selected(List streamKeys, int group, int stream) {
        for (Object o : streamKeys == null ? List.of() : streamKeys) {
            v0.StreamKey key = (v0.StreamKey) o;
            if (key.groupIndex == group && key.streamIndex == stream) {
                return true;
            }
        }
        return streamKeys == null || streamKeys.isEmpty();
    }

    private void update(d_2 download, Exception finalException) {
        try {
            b.put(download);
        } catch (IOException e) {
            // progress still reaches the listeners
        }
        handler.post(() -> {
            d_2 old = find(download.a.t);
            if (old != null) {
                l.set(l.indexOf(old), download);
            } else {
                l.add(download);
            }
            for (m_2 listener : this.e) {
                listener.b(download, finalException);
            }
        });
    }

    private d_2 find(String id) {
        for (d_2 download : l) {
            if (download.a.t.equals(id)) {
                return download;
            }
        }
        return null;
    }

    private File folder(String id) {
        return new File(cache.dir, Uri.encode(id));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
