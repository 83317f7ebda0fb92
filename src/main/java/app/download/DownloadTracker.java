/*
 * Keeps an in-memory map of downloads that DownloadStateListener updates; the constructor
 * registers that listener on the download manager, then starts an initial DownloadRefresher in the
 * background. collectDownloads and filterByType read the map, convert entries to DownloadInfo and
 * let watchers record the ids handed out. removeDownload deletes the poster and caption files
 * named in a download's stored request JSON, then passes removal to the manager or to a
 * main-thread runnable. notifyDownloadsChanged pushes the manager's current list to every watcher
 * and, when enabled, schedules a debounced refresh.
 */
package app.download;

import app.media.MultiHolder;
import app.download3.DownloadInfo;
import app.download3.DownloadWatcher;
import common.Constants;

import R0.b_2;
import R0.d_2;
import R0.o_2;
import R0.q_2;

import v0.MediaItem;

import W0.i_2;
import W0.j;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.ralronia.aegis.offline.exoplayer.VdoDownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadTracker {
    public final Context appContext;
    public final B0.q_2 cacheStore;
    public final CopyOnWriteArraySet<DownloadWatcher> listeners;
    /**
     * A ConcurrentHashMap, so readers can iterate it while listener callbacks add and remove
     * entries without a ConcurrentModificationException.
     */
    public final ConcurrentHashMap<String, d_2> downloadsById;
    public final b_2 downloadIndex;

    public boolean autoResume;
    public final DownloadStateListener stateListener;
    public DownloadRecord currentDownload;
    /**
     * When true, notifyDownloadsChanged also schedules a DownloadRefresher; it starts false and
     * nothing in this class sets it.
     */
    public boolean refreshScheduled;
    public final j fetcher;
    public final Handler mainHandler;
    public final MultiHolder notifier;

    public DownloadTracker(Context context, B0.q_2 cacheStore, o_2 downloadManager) {
        this.autoResume = true;
        this.refreshScheduled = false;
        this.stateListener = new DownloadStateListener(this);


        this.appContext = context.getApplicationContext();
        this.cacheStore = cacheStore;
        listeners = new CopyOnWriteArraySet<>();
        downloadsById = new ConcurrentHashMap<>();
        downloadIndex = downloadManager.b;
        int constant = R0.j.n;
        j defaultFetcher = j.r0;
        i_2 builder = new i_2(context);
        j base = new j(builder);
        i_2 builder2 = new i_2(base);
        // The second builder is derived from the first fetcher, with z set and G cleared; only
        // this derived instance is kept.
        builder2.z = true;
        builder2.G = false;
        j cachedOnly = new j(builder2);
        this.fetcher = cachedOnly;
        mainHandler = new Handler(Looper.getMainLooper());
        // The notifier is a process-wide instance, created on first use and shared by every
        // tracker.
        if (MultiHolder.sharedInstance == null) {
            MultiHolder.sharedInstance = new MultiHolder(21);
        }
        notifier = MultiHolder.sharedInstance;

        // The state listener is registered before the refresher starts, so change and removal
        // events from then on update downloadsById.
        downloadManager.e.add(stateListener);
        AsyncTask.execute(new DownloadRefresher(this, 0));
    }

    /**
     * Returns downloads that pass the state filter, whose savedOffline equals completed and, when
     * ids is non-null, whose title is in ids; an empty ids array therefore matches nothing. For
     * example, ids {"a"} with completed true keeps a saved download titled "a" and skips "b".
     * Every returned title is added to each watcher's notifiedIds.
     */
    public ArrayList<DownloadInfo> collectDownloads(String[] ids,
                                                    int[] filter,
                                                    boolean completed) {
        ConcurrentHashMap<String, d_2> hashMap = filterByType(filter);
        ArrayList<DownloadInfo> res = new ArrayList<>();
        HashSet<String> set = new HashSet<>();
        for (Map.Entry<String, d_2> entry : hashMap.entrySet()) {
            DownloadInfo info = DownloadInfo.fromDownloadJson(entry.getValue());
            if (info.savedOffline != completed) {
                continue;
            }

            String id = info.metadata.title;
            if (ids != null && !Arrays.asList(ids).contains(id)) {
                continue;
            }

            res.add(info);
            set.add(id);
        }
        CopyOnWriteArraySet<DownloadWatcher> watchers = this.listeners;
        if (watchers != null) {
            for (DownloadWatcher watcher : watchers) {
                watcher.notifiedIds.addAll(set);
            }
        }
        return res;
    }

    /**
     * A null or empty filter returns downloadsById itself, not a copy, so changes made through the
     * result affect the tracker. Otherwise the result holds downloads whose state equals any
     * listed value: for filter {2, 3}, a download in state 3 is kept, and a repeated value only
     * re-puts the same key.
     */
    public ConcurrentHashMap<String, d_2> filterByType(int[] filter) {

        ConcurrentHashMap<String, d_2> filtered = new ConcurrentHashMap<>();
        ConcurrentHashMap<String, d_2> downloads = downloadsById;

        if (filter != null && filter.length > 0) {
            for (int requiredState : filter) {
                for (Map.Entry<String, d_2> entry : downloads.entrySet()) {
                    d_2 download = entry.getValue();
                    DownloadInfo info = DownloadInfo.fromDownloadJson(download);
                    if (info.state == requiredState) {
                        String id = download.a.t;
                        filtered.put(id, download);
                    }
                }
            }
        } else {
            filtered = downloads;
        }
        return filtered;
    }

    /**
     * Looks for the download service among running services. If it is found, the result is whether
     * it runs in the foreground; if not, the result is whether this process has foreground
     * importance. A running background service therefore gives false even while the app is in
     * front.
     */
    public boolean isDownloadServiceRunning() {
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningServices = new ArrayList<>(manager.getRunningServices(Integer.MAX_VALUE));
        Pair<Boolean, Boolean> running = new Pair<>(false, false);
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
            if (VdoDownloadService.class.getName().equals(serviceInfo.service.getClassName())) {
                if (serviceInfo.foreground) {
                    running = new Pair<>(true, true);
                } else {
                    running = new Pair<>(true, false);
                }
                break;
            }
        }
        boolean downloadServiceRunning = running.first;
        boolean foreground = running.second;
        //noinspection deprecation
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        boolean inForeground = (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        return downloadServiceRunning ? foreground : inForeground;
    }

    /**
     * The in-memory scan stops at the first request whose MediaItem id equals key. It parses that
     * request's data as JSON and deletes the file at posterPath and each caption_path under
     * captions. The two parses are separate, so a missing poster path does not stop caption
     * deletion, and caption paths read before a parse failure are still deleted. A key unknown to
     * the persisted index returns after this cleanup.
     */
    public void removeDownload(String key) throws A0.a_2 {
        for (Map.Entry<String, d_2> entry : downloadsById.entrySet()) {
            q_2 req = entry.getValue().a;
            MediaItem mediaItem = req.b();
            byte[] bytes = req.y;
            if (mediaItem.mediaId.equals(key)) {
                try {
                    JSONObject object = new JSONObject(new String(bytes, g4.d_2.c));
                    String posterBitmapPath = object.getString("posterPath");
                    boolean delete = new File(posterBitmapPath).delete();
                    if (delete) {
                        char[] chars2 = Constants.CHARS;
                    }
                } catch (JSONException e) {
                    Log.getStackTraceString(e);
                }
                JSONArray array = null;
                ArrayList<String> captionFilePaths = new ArrayList<>();
                try {
                    JSONObject downloadReqData = new JSONObject(new String(bytes, g4.d_2.c));
                    array = downloadReqData.getJSONArray("captions");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject captionObject = array.getJSONObject(i);
                        String captionPath = captionObject.getString("caption_path");
                        captionFilePaths.add(captionPath);
                    }
                } catch (JSONException e2) {
                    Log.getStackTraceString(e2);
                }
                for (String captionFile : captionFilePaths) {
                    boolean deleteCaptionFile = new File(captionFile).delete();
                    if (deleteCaptionFile) {
                        String appendCaptionFileSegment = Uri.parse(captionFile).getLastPathSegment();
                    }
                }
                break;
            }
        }
        String id2 = key;
        d_2 download = downloadIndex.getDownload(key);
        if (download == null) {
            return;
        }
        DownloadInfo info = DownloadInfo.fromDownloadJson(download);
        if (info.downloadId != null) {
            // A download whose downloadId contains the download directory path is removed through
            // the manager directly; any other is handed to a DispatchRunnable on the main thread.
            if (info.downloadId.contains(DownloadUtil.getDownloadDirectory(appContext).getAbsolutePath())) {
                DownloadUtil.getDownloadManager(appContext).c(id2);
                return;
            }
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DispatchRunnable(this, download, id2, 0));
    }

    /**
     * Sends a fresh DownloadInfo for every download in the manager's l list to every watcher.
     */
    public void notifyDownloadsChanged() {
        o_2 manager = DownloadUtil.getDownloadManager(appContext);
        for (d_2 download : (List<d_2>) manager.l) {
            for (DownloadWatcher listener : this.listeners) {
                listener.notifyDownloadChanged(DownloadInfo.fromDownloadJson(download));
            }
        }
        if (refreshScheduled) {
            Handler handler = this.mainHandler;
            // Clearing all pending callbacks on mainHandler before posting collapses calls made
            // within one second into a single refresh, with the delay restarting on each call. It
            // also drops anything else queued on this handler.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DownloadRefresher(this, 1), 1000L);
        }
    }
}
