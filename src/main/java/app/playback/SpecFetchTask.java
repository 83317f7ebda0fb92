/*
 * Runs one of two jobs, chosen by kind. Kind 0 finds the stored meta JSON and an annotation code
 * for specId, reading either two offline database rows or the bytes of the in-memory offline
 * entry. It posts the result to the main looper as a TechSelectTask of kind 1, or posts a
 * DispatchRunnable with the caught error when no meta was found. Any other kind parses specId
 * itself as JSON and builds a PlayerOption from it and the holder's selected MediaItem. It then
 * hands that option to each registered PlaybackListener and afterwards to the dispatcher.
 */
package app.playback;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download2.OfflineDatabase;
import app.fetch.DispatchRunnable;
import app.player4.JsonParser;
import app.media.ApiRequest;
import app.player2.MediaItem;
import app.player2.PlaybackListener;
import app.player2.Subtitle;
import java.nio.charset.StandardCharsets;
import common.Constants;
import player.model.PlayerOption;
import player.model.Posters;

public final class SpecFetchTask implements Runnable {
    /**
     * Picks the branch in run: 0 for the meta lookup, any other value for building media info.
     */
    public final int kind;
    public final LoadSpecPreparer owner;
    /**
     * In kind 0 this is a query argument; in other kinds it is parsed directly as JSON text.
     */
    public final String specId;

    public SpecFetchTask(LoadSpecPreparer player, String specId, int kind) {
        this.kind = kind;
        this.owner = player;
        this.specId = specId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LoadSpecPreparer loadSpecPreparer = this.owner;
                String specId = this.specId;
                OfflineDatabase db = loadSpecPreparer.database;
                // Both outcomes are posted to the main looper, so the follow-up tasks run on the
                // main thread whatever thread runs this lookup.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                String dssMeta = null;
                String annotationCode = null;
                Exception error = null;
                try {
                    // With no offline entry, both values come from database queries keyed by
                    // specId: "dlspec" gives JSON holding dss.meta, and "extras" gives optional
                    // JSON holding annotationCode.
                    if (loadSpecPreparer.offlineEntry == null) {
                        String[] args = {specId};
                        String columnValue = db.getColumnValue(new ApiRequest("dlspec", args));
                        if (columnValue != null && !columnValue.isEmpty()) {
                            // getString throws if the key is absent, which lands in the catch with
                            // dssMeta still null.
                            dssMeta = new JSONObject(columnValue).getString("dss.meta");
                        } else {
                            dssMeta = null;
                        }
                        args = new String[]{specId};
                        columnValue = db.getColumnValue(new ApiRequest("extras", args));
                        if (!Constants.isEmpty(columnValue)) {
                            JSONObject extras = new JSONObject(columnValue);
                            // A missing annotationCode key is tolerated here and leaves the code
                            // null, whereas the offline-entry path uses getString and throws.
                            if (extras.has("annotationCode")) {
                                annotationCode = extras.getString("annotationCode");
                            }
                        }
                    } else {
                        dssMeta = loadSpecPreparer.getDssMeta();
                        JSONObject meta = null;
                        if (loadSpecPreparer.offlineEntry != null) {
                            // The entry's stored bytes are decoded as UTF-8 and parsed as JSON.
                            meta = new JSONObject(new String(loadSpecPreparer.offlineEntry.a.y, StandardCharsets.UTF_8));
                        }
                        if (meta != null) {
                            annotationCode = meta.getString("annotationCode");
                        }
                    }
                } catch (Exception e) {
                    // A dssMeta value read before the failure is kept, so the success path can
                    // still run without an annotation code.
                    annotationCode = null;
                    error = e;
                    Log.getStackTraceString(error);
                }
                // Success depends on dssMeta alone; on the failure path error stays null when the
                // dlspec row was simply empty or missing.
                if (dssMeta != null) {
                    mainHandler.post(new TechSelectTask(loadSpecPreparer, dssMeta, annotationCode, 1));
                } else {
                    mainHandler.post(new DispatchRunnable(loadSpecPreparer, error, 8));
                }
                return;
            default:
                Player p = this.owner.player;
                try {
                    JsonParser json = new JsonParser(this.specId);
                    HashMap metaMap = new HashMap();
                    // Without a holder, the info is built from an empty id, an empty metadata map
                    // and no subtitle poster.
                    String thumbnail = "";
                    ContextHolder mediaFlags = p.holder;
                    Uri subtitleUri = null;
                    if (mediaFlags != null) {
                        MediaItem selectedItem = (MediaItem) mediaFlags.view;
                        metaMap = selectedItem.metadata;
                        thumbnail = selectedItem.mediaId;
                        Subtitle subtitle = selectedItem.subtitle;
                        if (subtitle != null) {
                            subtitleUri = subtitle.uri;
                        }
                    }
                    // A subtitle URI, when present, is wrapped as a Posters value with 0 as its
                    // first argument.
                    PlayerOption response = json.buildMediaInfo(thumbnail, metaMap, null, subtitleUri != null ? new Posters(0, subtitleUri.toString()) : null);
                    // Listeners receive the option before the dispatcher applies its style.
                    for (PlaybackListener listener : (Iterable<PlaybackListener>) p.listeners) {
                        listener.onSubtitleCues(response);
                    }
                    p.dispatcher.applyStyle(response);
                    return;
                } catch (JSONException e5) {
                    Log.getStackTraceString(e5);
                    return;
                }
        }
    }
}
