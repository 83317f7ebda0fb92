package app.playback;

import android.content.Context;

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
    public static final HashMap<String, ResultHolder> holders = new HashMap<>();

    public final J_2 player;
    public final SessionManager sessionManager;
    public final PlaybackTracker tracker;
    public OfflineDatabase database;

    public ResultHolder(Context context) {
        this.player = new J_2(context);
        this.database = OfflineDatabase.getInstance(context);
        this.sessionManager = new SessionManager();
        // The tracker adds the SessionManager to the player itself.
        this.tracker = new PlaybackTracker(context, this.player, this.database, this.sessionManager);
        this.player.config.listeners.add(this.tracker);
    }

    public static synchronized ResultHolder create(Context context, String id) {
        ResultHolder holder = holders.get(id);
        if (holder == null) {
            holder = new ResultHolder(context.getApplicationContext());
            holders.put(id, holder);
        }
        return holder;
    }
}
