/*
 * Offline playback session that keeps the offline database, a listener and a content id, and
 * changes how the worker starts: it sends no init beacon and instead posts a task to the worker
 * after 50 ms.
 */
package telemetry;

import app.download2.OfflineDatabase;

import app.player2.TaskRunnable;

import common.EventListener;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import org.json.JSONObject;

public final class OfflinePlaybackSession extends PlaybackSession {

    public final OfflineDatabase store;
    public final EventListener callback;
    public final String contentId;

    public OfflinePlaybackSession(Context context, JSONObject embedInfo, String videoId, String refUrl, String refVersion, String viewerId, EventListener callback, String contentId) throws SessionException {
        // Null dimensions leave that key out of the init payload.
        super(context, embedInfo, videoId, null, refUrl, refVersion, viewerId, false);
        this.store = OfflineDatabase.getInstance(context);
        this.callback = callback;
        this.contentId = contentId;
    }

    /**
     * Called from the superclass constructor, before store, callback and contentId are assigned,
     * so this method must not read them.
     */
    @Override
    public final void startWorker() {
        workerThread = new HandlerThread("DefaultSH");
        workerThread.start();

        workerHandler = new Handler(workerThread.getLooper());

        sender = new DownloadConnectionSetup();

        workerHandler.postDelayed(new TaskRunnable(this, 21), 50);
    }
}
