package app.download;

import app.download2.AudioFocusHolder;
import app.download2.SpecEntry;
import app.download2.TrackGroupInfo;
import app.download3.DownloadFilter;
import app.download3.DownloadInfo;
import app.download3.DrmManager;
import common.Constants;
import common.EventListener;

import player.model.Track;

import com.ralronia.aegis.offline.exoplayer.VdoDownloadService;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One download being set up: the options it was chosen from, the chosen tracks and its folder.
 * Once the manifest is prepared the request goes to the download manager; a download that cannot
 * start is reported to the listeners as failed. The listener carries the selection on to the
 * download's telemetry session.
 */
public final class DownloadRecord implements offline.PreparationCallback {
    public final DrmManager manager;
    public final TrackGroupInfo options;
    public final int[] trackIndices;
    public final String location;
    public final EventListener listener;
    public AudioFocusHolder holder;

    public DownloadRecord(DrmManager manager, TrackGroupInfo options, int[] trackIndices, String location) {
        this.manager = manager;
        this.options = options;
        this.trackIndices = trackIndices;
        this.location = location;
        this.listener = new EventListener(this);
    }

    @Override
    public void onPrepared(R0.j helper) {
        // A media with a licence server first fetches its offline licence; the task then processes this record.
        if (!Constants.isEmpty(options.spec.getValue("dss.lic"))) {
            new DownloadDeleteTask(manager.context, null, this, helper).execute();
            return;
        }
        try {
            process(helper);
        } catch (JSONException e) {
            Log.getStackTraceString(e);
            // A JSON failure reports 3106 and a preparation failure 5130, as OptionsCallback does;
            // -1 means no subcode.
            reportError(e.getMessage(), 3106, -1);
        }
    }

    @Override
    public void onError(IOException e) {
        reportError(e.getMessage(), 5130, -1);
    }

    /**
     * Stores the spec with the chosen tracks and the folder in the request's data and adds the
     * request to the download manager, whose service then runs it.
     */
    public void process(R0.j helper) throws JSONException {
        JSONArray tracks = new JSONArray();
        ArrayList<v0.StreamKey> streamKeys = new ArrayList<>();
        // Each index must lie within options.tracks.
        for (int index : trackIndices) {
            tracks.put(index);
            // A track's index holds its position in the group in bits 0-4; its stream index is the group.
            Track track = options.tracks[index];
            // E.g. a track index of 37 keeps 5 after the mask.
            streamKeys.add(new v0.StreamKey(0, track.streamIndex, track.index & 0x1f));
        }
        JSONObject spec = new JSONObject();
        for (SpecEntry entry : options.spec.entries) {
            // The copied dss.loc and dss.dlopts are replaced below; a repeated key keeps its last
            // value.
            spec.put(entry.key, entry.value);
        }
        spec.put("dss.loc", location);
        // dlopts is a JSON string inside the spec, e.g. {"tracks":[0,3]}.
        spec.put("dss.dlopts", new JSONObject().put("tracks", tracks).toString());
        JSONObject data = new JSONObject();
        data.put("localStorageFolder", location);
        data.put("dlspec", spec.toString());
        data.put("title", options.mediaInfo.url);
        data.put("displayTitle", options.mediaInfo.url);
        data.put("description", options.mediaInfo.path);
        data.put("displayDescription", options.mediaInfo.path);
        data.put("posterPath", "");
        data.put("captions", new JSONArray());
        data.put("saved_offline", false);
        // The request's data is the JSON above, encoded in UTF-8.
        R0.q_2 request = new R0.q_2(options.mediaId, helper.uri, "application/dash+xml", streamKeys, null, null, data.toString().getBytes(StandardCharsets.UTF_8));
        DownloadUtil.getDownloadManager(manager.context).addDownload(request);
        try {
            // startService can throw IllegalStateException when the app may not start a service;
            // the request stays added either way.
            manager.context.startService(new Intent(manager.context, VdoDownloadService.class));
        } catch (IllegalStateException e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * The download never reached the download manager: every listener hears it failed.
     */
    public void reportError(String detail, int code, int subcode) {
        Log.e("DownloadRecord", options.mediaId + ": " + code + " " + subcode + " " + detail);
        // Sizes and progress are zero because nothing was downloaded.
        DownloadInfo info = new DownloadInfo(options.mediaInfo, location, 6, code, null, System.currentTimeMillis(), 0L, 0L, 0, null, false, options.mediaInfo.url);
        // The listener set is copy-on-write, so a listener may remove itself during this loop.
        for (DownloadFilter filter : manager.listeners) {
            filter.onFailed(options.mediaId, info);
        }
    }
}
