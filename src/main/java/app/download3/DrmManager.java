package app.download3;

import app.download.DownloadRecord;
import app.download.DownloadTracker;
import app.download.DownloadUtil;
import app.download2.OfflineDatabase;
import app.download2.TrackGroupInfo;
import app.media.MultiHolder;
import app.media.control.TaskRunnable;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The download manager of the SDK: enqueues downloads of chosen tracks, answers queries, removes
 * downloads and tells its listeners about every change, on the main thread.
 */
public final class DrmManager {
    /**
     * Volatile for the double-checked lock in getInstance, so no thread sees a half-built manager.
     */
    public static volatile DrmManager instance;

    public final Context context;
    /**
     * Copy-on-write, so listeners may be added or removed while they are being notified.
     */
    public final CopyOnWriteArraySet<DownloadFilter> listeners = new CopyOnWriteArraySet<>();
    public final Handler listenerHandler = new Handler(Looper.getMainLooper());
    public final TaskThread taskThread = new TaskThread();
    public final Handler workHandler;
    public final DownloadTracker downloadStore;

    public static final class TaskThread extends HandlerThread {
        public TaskThread() {
            super("VdoDownloadManager");
        }

        /**
         * Synchronized and checked for NEW, so a second call never starts the thread twice, which
         * would throw IllegalThreadStateException.
         */
        public synchronized void ensureStarted() {
            if (getState() == Thread.State.NEW) {
                start();
            }
        }
    }

    private DrmManager(Context context) {
        this.context = context;
        taskThread.ensureStarted();
        // getLooper waits for the started thread's looper, so the thread must be started before
        // this line.
        workHandler = new Handler(taskThread.getLooper());
        downloadStore = DownloadUtil.getDownloadTracker(context);
        downloadStore.listeners.add(new DownloadWatcher(this));
    }

    public static DrmManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DrmManager.class) {
                if (instance == null) {
                    // Holds the application context, so a passed Activity is not kept alive by the
                    // singleton.
                    instance = new DrmManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void addListener(DownloadFilter listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadFilter listener) {
        listeners.remove(listener);
    }

    /**
     * All downloads that match the filter: queued and stored rows of the offline database, then
     * the tracked downloads that were not saved offline from the player.
     */
    public void register(MultiHolder filter, ListResultListener callback) {
        // Queries run on the task thread; results come back through listenerHandler on the main
        // thread.
        workHandler.post(new QueryTask(this, filter, listenerHandler, callback, 0));
    }

    /**
     * The tracked downloads saved offline from the player that match the filter.
     */
    public void query(MultiHolder filter, ListResultListener callback) {
        workHandler.post(new QueryTask(this, filter, listenerHandler, callback, 1));
    }

    public void unregister(MultiHolder filter, ListResultListener callback) {
        query(filter, callback);
    }

    public void remove(String... mediaIds) {
        workHandler.post(new TaskRunnable(this, mediaIds, 18));
    }

    /**
     * Enqueues a download of the chosen tracks of the options last received for the media: the
     * manifest is prepared, then the record adds the request. The files go to the offline folder.
     */
    public void enqueue(TrackGroupInfo options, int[] trackIndices) {
        File folder = new File(DownloadUtil.getDownloadDirectory(context), "exoplayer");
        // A null selection becomes an empty one.
        DownloadRecord record = new DownloadRecord(this, options, trackIndices == null ? new int[0] : trackIndices, folder.getAbsolutePath());
        // Only the latest record is kept there; a second enqueue replaces it.
        downloadStore.currentDownload = record;
        new R0.j(Uri.parse(options.spec.getValue("dss.manf")), DownloadUtil.getHttpDataSourceFactory()).prepare(record);
    }

    /**
     * Stops the downloads of the media ids; their entries and the files so far stay.
     */
    public void stop(String... mediaIds) {
        for (String mediaId : mediaIds) {
            DownloadUtil.getDownloadManager(context).setStopReason(mediaId, 1);
        }
    }

    /**
     * Deletes the files of a media marked deleted in the offline database, then its row.
     */
    public void releaseMedia(OfflineDatabase db, String mediaId) {
        String filePath = null;
        Cursor cursor = ((app.database.DatabaseHelper) db.dbHelper).getReadableDatabase().query("offline_vdos", new String[]{"filePath"}, "mediaId = ?", new String[]{mediaId}, null, null, null);
        try {
            // Without a row, filePath stays null and only the row delete runs.
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        if (filePath != null && !filePath.isEmpty()) {
            // Files go before the row, and children before their folder, since File.delete fails
            // on a non-empty directory.
            deleteRecursively(new File(filePath));
        }
        db.deleteRows("offline_vdos", "mediaId = ?", new String[]{mediaId});
    }

    private static void deleteRecursively(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
