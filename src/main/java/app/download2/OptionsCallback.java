/*
 * When the manifest helper is prepared, flattens its track groups into Track objects and builds
 * the download spec from the controller's meta, its licence data and the offline folder. It then
 * posts a TrackGroupInfo to the controller's callback handler. A meta that cannot be read is
 * reported through postResult as error 3106.
 */
package app.download2;

import app.download.DownloadUtil;
import app.fetch.DispatchRunnable;
import app.fetch.ErrorCodes;
import app.player4.JsonParser;
import common.Constants;

import player.model.ErrorInfo;
import player.model.MediaInfo;
import player.model.Track;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends the options step of a PlaybackController: once the manifest's tracks are known, the options
 * (media info, the tracks to choose from and the spec a download of them is stored under) go to
 * the controller's callback; a manifest that cannot be read gives error 5130.
 */
public final class OptionsCallback implements offline.PreparationCallback {
    public final PlaybackController controller;

    public OptionsCallback(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(R0.j helper) {
        try {
            // The controller's fields are untyped objects; a failed cast throws
            // ClassCastException, which the catch below reports as 3106.
            JsonParser parser = (JsonParser) controller.parser;
            JSONObject meta = (JSONObject) parser.nestedObject;
            // The media id is kept in the controller's scrollView field.
            String mediaId = (String) controller.scrollView;
            ArrayList<Track> tracks = new ArrayList<>();
            // Tracks are added group by group, so the list follows group order and then index
            // within each group; trackIndices of a later download point into this order.
            for (int group = 0; group < helper.groups.size(); group++) {
                v0.TrackGroup trackGroup = helper.groups.get(group);
                for (int index = 0; index < trackGroup.a; index++) {
                    tracks.add(Constants.createTrack(group, trackGroup.b, index, trackGroup.c, trackGroup.d[index]));
                }
            }
            JSONObject posters = new JSONObject();
            JSONArray posterArray = meta.optJSONArray("posters");
            for (int i = 0; posterArray != null && i < posterArray.length(); i++) {
                JSONObject poster = posterArray.getJSONObject(i);
                // The key is x_ plus the poster height, or its array position when it has no
                // height, so height 720 gives x_720. Two posters of the same height keep only the
                // later url.
                posters.put("x_" + poster.optInt("height", i), poster.getString("url"));
            }
            JSONObject spec = new JSONObject();
            spec.put("dss.mid", mediaId);
            spec.put("dss.loc", new File(DownloadUtil.getDownloadDirectory((Context) controller.layout), "exoplayer").getAbsolutePath());
            spec.put("dss.type", "dash");
            spec.put("dss.meta", meta.toString());
            spec.put("dss.manf", helper.uri.toString());
            // A media that needs no licence has no licence servers: its spec names none.
            spec.put("dss.lic", meta.getJSONObject("dash").has("licenseServers") ? parser.getWidevineLicenseUrl() : "");
            // putOpt leaves the key out when the fallback servers are null.
            spec.putOpt("dss.fbservers", parser.getFallbackLicenseServers());
            spec.put("dss.lictokenparams", new JSONObject().put("playbackInfo", controller.footer).put("token", controller.label).toString());
            spec.put("dss.dlopts", "{}");
            spec.put("dss.pos", posters.toString());
            // The meta duration is in seconds. Without one, the helper's duration is truncated to
            // whole seconds first, so 125400 ms becomes 125000 ms.
            long durationMs = 1000L * meta.optLong("duration", helper.durationMs / 1000L);
            MediaInfo mediaInfo = new MediaInfo(2, mediaId, meta.optString("title"), meta.optString("description"), durationMs);
            // Building the TrackGroupInfo also stores it as the latest options for this mediaId.
            TrackGroupInfo info = new TrackGroupInfo(mediaId, mediaInfo, tracks.toArray(new Track[0]), null, DownloadSpec.parseSpec(spec.toString()));
            ((Handler) controller.callbackHandler).post(new DispatchRunnable(controller, info, 4));
        } catch (JSONException | RuntimeException e) {
            Log.getStackTraceString(e);
            // A RuntimeException, such as a missing dash object or a failed cast, also lands here,
            // so the caller hears 3106 instead of nothing.
            controller.postResult(new ErrorInfo(ErrorCodes.getErrorMessage(3106), 3106, -1));
        }
    }

    @Override
    public void onError(IOException e) {
        Log.getStackTraceString(e);
        // The IOException goes only to the log; the result carries the fixed code 5130.
        controller.postResult(new ErrorInfo(ErrorCodes.getErrorMessage(5130), 5130, -1));
    }
}
