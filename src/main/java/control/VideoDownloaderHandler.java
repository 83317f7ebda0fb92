/*
 * Dispatches download method calls from Dart to the DrmManager taken from the shared sender's
 * target, and subscribes the channel's sender to that manager so its events reach Dart without any
 * call. Enqueue and query can answer with an error whose code is the method name. Stop and remove
 * always report success. An unknown method gets notImplemented.
 */
package control;

import app.calvarix.CalvaRixPlugin;
import app.calvarix.DownloadEventSender;
import app.calvarix.TrackListListener;
import app.download2.TrackGroupInfo;
import app.download3.DrmManager;
import app.media.MultiHolder;

import channel.MethodCallHandler;

import result.Result;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Handles "com.ralronia.flutter.video_downloader": enqueue {mediaId, selectedTracks}, query
 * {mediaIds?, statuses?}, stop {mediaIds} and remove {mediaIds}. Download events go back on the
 * channel through the channel's sender.
 */
public final class VideoDownloaderHandler implements MethodCallHandler {
    public final CalvaRixPlugin plugin;
    public final DrmManager drmManager;
    public final DownloadEventSender channelSender;

    public VideoDownloaderHandler(CalvaRixPlugin plugin, DownloadEventSender shared, DownloadEventSender channelSender, Context context) {
        this.plugin = plugin;
        this.drmManager = (DrmManager) shared.target;
        this.channelSender = channelSender;
        // Subscribing in the constructor means events start flowing as soon as the handler exists,
        // before Dart calls anything.
        drmManager.addListener(channelSender);
    }

    @Override
    public void onMethodCall(MultiHolder call, Result result) {
        // An argument that is not a map becomes null, so every case has to cope with missing args.
        Map args = call.secondary instanceof Map ? (Map) call.secondary : null;
        switch ((String) call.primary) {
            case "enqueue": {
                String mediaId = args == null ? null : (String) args.get("mediaId");
                // The options must already be in TrackGroupInfo.latest under this id. A missing
                // mediaId and an unknown id end in the same error.
                TrackGroupInfo options = mediaId == null ? null : TrackGroupInfo.latest.get(mediaId);
                if (options == null) {
                    result.error("enqueue", "No download options for this media", null);
                    return;
                }
                try {
                    // args is non-null here, since mediaId came from it. A missing selectedTracks
                    // list passes null. A non-numeric entry throws ClassCastException in
                    // toIntArray, which the catch turns into an enqueue error.
                    drmManager.enqueue(options, toIntArray((List) args.get("selectedTracks")));
                    result.success(null);
                } catch (RuntimeException e) {
                    result.error("enqueue", e.getMessage(), null);
                }
                return;
            }
            case "query": {
                MultiHolder filter = new MultiHolder(9);
                List mediaIds = args == null ? null : (List) args.get("mediaIds");
                try {
                    // Only an IllegalArgumentException from setMediaIds becomes an error reply.
                    // Absent mediaIds leave the filter's ids null.
                    filter.setMediaIds(mediaIds == null ? null : (String[]) mediaIds.toArray(new String[0]));
                } catch (IllegalArgumentException e) {
                    result.error("query", e.getMessage(), null);
                    return;
                }
                filter.secondary = toIntArray(args == null ? null : (List) args.get("statuses"));
                // No reply is sent here; the TrackListListener is given result and answers once
                // the manager reports.
                drmManager.register(filter, new TrackListListener(result));
                return;
            }
            case "stop":
                // A missing mediaIds list stops with an empty array rather than failing.
                drmManager.stop(toStringArray(args));
                result.success(null);
                return;
            case "remove":
                drmManager.remove(toStringArray(args));
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }

    /**
     * Never returns null: absent args or an absent list both give an empty array.
     */
    private static String[] toStringArray(Map args) {
        List mediaIds = args == null ? null : (List) args.get("mediaIds");
        return mediaIds == null ? new String[0] : (String[]) mediaIds.toArray(new String[0]);
    }

    /**
     * Keeps null for an absent list and narrows each Number, so Integer and Long entries both
     * work, e.g. [1L, 3] gives {1, 3}.
     */
    private static int[] toIntArray(List values) {
        if (values == null) {
            return null;
        }
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = ((Number) values.get(i)).intValue();
        }
        return array;
    }
}
