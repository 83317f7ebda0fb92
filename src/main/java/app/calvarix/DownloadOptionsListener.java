/*
 * Reports download-option results to Dart over a method channel. The messenger constructor opens a
 * JSON-coded channel and installs a ClearDrmPlugin as its handler, while the second constructor
 * reuses a given channel. A success sends "onOptionsReceived", and a failure sends
 * "onOptionsNotReceived" with an error description.
 */
package app.calvarix;

import channel.JsonMethodCodec;

import app.download3.DownloadCallback;

import channel.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

import app.media.ChannelCodec;
import app.media.EventLogger;

import player.model.ErrorInfo;

import app.download2.TrackGroupInfo;

import plugin.ClearDrmPlugin;

public final class DownloadOptionsListener implements DownloadCallback {

    public final EventLogger channel;

    public DownloadOptionsListener(BinaryMessenger messenger) {
        ClearDrmPlugin consumer = new ClearDrmPlugin();

        channel = new EventLogger(messenger, "flutter/navigation",
                JsonMethodCodec.INSTANCE, 19);
        this.channel.setMethodCallHandler(consumer);
    }

    @Override
    public void onDownloadFinished(TrackGroupInfo dvi) {

        Map<String, Object> map = new HashMap<>();

        Map<String, Object> innerMap = new HashMap<>();
        // Dart reads these values under map["downloadOptions"], for example
        // map["downloadOptions"]["mediaId"].
        innerMap.put("mediaId", dvi.mediaId);
        innerMap.put("mediaInfo", ChannelCodec.toResultMap(dvi.mediaInfo));
        // The track array goes through the same list encoding the player view uses for track
        // events.
        innerMap.put("availableTracks", ChannelCodec.tracksToList(dvi.tracks));

        map.put("downloadOptions", innerMap);

        this.channel.invokeMethod("onOptionsReceived", map, null);
    }

    @Override
    public void onDownloadFailed(ErrorInfo errorInfo) {

        Map<String, Object> map = new HashMap<>();
        map.put("errorDescription", ChannelCodec.describeError(errorInfo));
        this.channel.invokeMethod("onOptionsNotReceived", map, null);
    }

    public DownloadOptionsListener(EventLogger channel) {
        this.channel = channel;
    }
}
