package cache;

import app.player4.JsonParser;

import com.ralronia.aegis.player.internal.cache.VideoPreloadWorker;

import plugin.ClearDrmPlugin;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import player.model.Caption;

/**
 * Pre-caches media ahead of playback: once the meta of a media is fetched, a VideoPreloadWorker
 * stores its poster and meta where a later load of the media finds them. One instance per process;
 * the config of the first request stays.
 */
public final class CacheManager {
    public static final ClearDrmPlugin Companion = new ClearDrmPlugin();
    public static volatile CacheManager instance;
    public static CacheConfig config;

    public final Context context;

    public CacheManager(Context context) {
        this.context = context;
    }

    /**
     * Hands the fetched meta to a VideoPreloadWorker. The meta is stored under the path of its URL
     * and the language it was asked in, which is how a load looks it up.
     */
    public void preCache(String mediaId, String metaData, String metaUrl, String languageCode) throws JSONException {
        JsonParser meta = new JsonParser(metaData);
        // If the meta has no DASH manifest, the "h6" manifest is used instead.
        String manifest = meta.getManifest("dash");
        if (manifest.isEmpty()) {
            manifest = meta.getManifest("h6");
        }
        // A null result gives empty caption arrays.
        ArrayList captions = meta.addCaptions(new ArrayList());
        int count = captions == null ? 0 : captions.size();
        String[] captionUrls = new String[count];
        String[] captionLabels = new String[count];
        String[] captionLangs = new String[count];
        // The three arrays are parallel: index i of each describes the same caption.
        for (int i = 0; i < count; i++) {
            Caption caption = (Caption) captions.get(i);
            captionUrls[i] = caption.url;
            captionLabels[i] = caption.label;
            captionLangs[i] = caption.lang;
        }
        String[] posters = meta.getPosterUrls();
        HashMap<String, Object> values = new HashMap<>();
        values.put("manifest_uri", manifest);
        values.put("caption_urls", captionUrls);
        values.put("caption_labels", captionLabels);
        values.put("caption_langs", captionLangs);
        // Only the first poster is stored. With no posters the value is null.
        values.put("poster_url", posters != null && posters.length > 0 ? posters[0] : null);
        values.put("media_id", mediaId);
        values.put("meta_data", metaData);
        // Only the path is kept, so a URL that differs only in its query or host maps to the same
        // entry.
        values.put("meta_url", Uri.parse(metaUrl).getPath());
        values.put("language_code", languageCode);
        values.put("audio_only", ((JSONObject) meta.nestedObject).optBoolean("audioOnly", false));
        // The static limit is left as it is when config is null, so a limit set earlier still
        // applies to this and later workers.
        if (config != null) {
            VideoPreloadWorker.sizeLimits = config;
        }
        // Work is only enqueued here; the storing happens later in the worker.
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(VideoPreloadWorker.class).setInputData(new Data(values)).build());
    }
}
