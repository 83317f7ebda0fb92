package callbacks;

import android.os.Handler;
import android.util.Pair;

import app.fetch.FetchListener;
import app.player2.MediaItem;
import app.player3.VideoPlayerHolder;
import app.player5.TimelineController;

import caststate.CastMediaState;

import com.google.android.gms.cast.MediaInfo;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import tasks.LoadFailureTask;
import tracks.MetaUtils;
import tracks.RemoteClient;

/**
 * Receives the meta a cast controller fetched for its item and loads the item on the receiver:
 * manifest as content, the meta and playbackInfo as custom data, from the local player's position.
 * A fetch failure reports 3100, a meta that cannot be used 3101, unless a newer item replaced it.
 */
public final class LoaderCallback implements FetchListener {
    public final TimelineController owner;
    public final int kind;

    public LoaderCallback(TimelineController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object requestTag, String meta, long elapsedTime, String url, String acceptLanguage) {
        CastMediaState state = (CastMediaState) requestTag;
        RemoteClient client = (RemoteClient) owner.remoteMediaClient;
        // The state object is the fetch tag. When a newer item has replaced it, or no remote
        // client is left, the meta is dropped silently.
        if (owner.currentSession != state || client == null) {
            return;
        }
        MediaItem media = (MediaItem) state.media;
        try {
            // Any of the parse steps that throws leads to the failure task below. Nothing is sent
            // to the receiver in that case.
            Pair urls = TimelineController.buildLicenseUrl(meta, TimelineController.pickLicenseType(meta), media);
            player.model.MediaInfo info = MetaUtils.buildMetadata(meta, media);
            // Stored before the load, so the state holds the metadata of what was sent.
            state.metadata = info;
            // The cast view shows this title until the session carries the media info.
            ((androidx.lifecycle.B_2) owner.sessionLiveData).i(new JSONObject(meta).optString("title"));
            JSONObject customData = new JSONObject();
            customData.put("playbackInfo", media.playbackInfo);
            customData.put("meta", meta);
            customData.put("licenseUrl", urls.second);
            // Playback moves over from the view's local player at its position, else from the item's resume position.
            VideoPlayerHolder holder = owner.listenerRef == null ? null : (VideoPlayerHolder) ((WeakReference) owner.listenerRef).get();
            // The local position is used only while the held fragment still has a player.
            long start = holder != null && holder.fragment.player != null ? holder.fragment.player.getCurrentPosition() : media.index;
            // Negative positions are clamped so the receiver starts at 0.
            client.load(new MediaInfo((String) urls.first, info.timestamp, customData), media.audio, Math.max(0, start));
        } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
            ((Handler) owner.handler).post(new LoadFailureTask(owner, state, 1));
        }
    }

    @Override
    public void onRetry(int statusCode, String url, boolean cronetAvailable) {
    }

    @Override
    public void onFailure(Object requestTag, int responseCode, String errorBody, Exception exception, String url, String acceptLanguage) {
        ((Handler) owner.handler).post(new LoadFailureTask(owner, (CastMediaState) requestTag, 0));
    }
}
