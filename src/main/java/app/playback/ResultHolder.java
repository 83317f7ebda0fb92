package app.playback;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashMap;

import E0.J_2;

import app.download2.OfflineDatabase;
import sessions.SessionManager;

/**
 * The in-process engine for one player id: the media3 player with its play statistics
 * (SessionManager) and its telemetry tracker attached as listeners. The same id gets the same
 * engine back.
 */
public final class ResultHolder {
    /**
     * Guarded by the class lock: create is static synchronized and release locks
     * ResultHolder.class.
     */
    public static final HashMap<String, ResultHolder> holders = new HashMap<>();

    public final J_2 player;
    public final SessionManager sessionManager;
    public final PlaybackTracker tracker;
    public OfflineDatabase database;
    public final String backPressMode;

    public ResultHolder(Context context) {
        this.player = new J_2(context);
        this.player.drmSessionManagerProvider = new VdoDrmSessionManagerProvider(context);
        // A missing setting gives 0.
        this.player.maxBufferMs = context.getSharedPreferences("com_ralronia_aegis_setting", 0).getInt("BUFFERING_GOAL_MS", 0);
        this.database = OfflineDatabase.getInstance(context);
        this.sessionManager = new SessionManager();
        // The tracker adds the SessionManager to the player itself.
        this.tracker = new PlaybackTracker(context, this.player, this.database, this.sessionManager);
        this.player.config.listeners.add(this.tracker);
        this.backPressMode = context.getSharedPreferences("com_ralronia_aegis_setting", 0)
                .getString("VDO_PLAYING_PLAYBACK_MODE", "DEFAULT");
    }

    /**
     * Ends the telemetry and the player of this id and forgets it; the stored manifests and media
     * details are cleared off the main thread.
     */
    public void release(Context context, String id) {
        synchronized (ResultHolder.class) {
            // Removed first, so create for the same id during release builds a new engine instead
            // of returning this one.
            holders.remove(id);
        }
        tracker.release();
        player.z0();
        AsyncTask.execute(new app.fetch.DispatchRunnable(this, context, 17));
    }

    public static synchronized ResultHolder create(Context context, String id) {
        ResultHolder holder = holders.get(id);
        if (holder == null) {
            // Uses the application context, so a cached engine does not hold an Activity.
            holder = new ResultHolder(context.getApplicationContext());
            holders.put(id, holder);
        }
        return holder;
    }
}
