/*
 * Bridges download lifecycle callbacks from the DownloadFilter interface to a method channel. The
 * constructor used fixes mode for the object's life. The channel constructor gives mode 0: each
 * public callback packs the media id into a map, plus the encoded status for all but onDeleted,
 * and invokes a channel method with the callback's own name. The no-argument constructor gives
 * mode 1, where every callback does nothing and the object only carries a target that the caller
 * sets. The static instance holds one mode-1 object for the whole process.
 */
package app.calvarix;

import app.media.ChannelCodec;
import app.media.EventLogger;

import app.download3.DownloadFilter;
import app.download3.DownloadInfo;

import java.util.HashMap;

public final class DownloadEventSender implements DownloadFilter {
    public static DownloadEventSender instance;
    // 0: forwards download events to the channel held in target; 1: holds the shared download manager.
    public final int mode;
    /**
     * An EventLogger in mode 0; in mode 1 it is whatever the creator assigns, and the switches
     * never read it.
     */
    public Object target;

    public DownloadEventSender() {
        this.mode = 1;
    }

    private final void onPaused(String mediaId, DownloadInfo download) {
    }

    private final void onResumed(String mediaId, DownloadInfo download) {
    }

    private final void onAllRemoved(String mediaId) {
    }

    private final void onRemoved(String mediaId, DownloadInfo download) {
    }

    private final void onStopped(String mediaId, DownloadInfo download) {
    }

    @Override
    public final void onQueued(String mediaId, DownloadInfo download) {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("mediaId", mediaId);
                hashMap.put("downloadStatus", ChannelCodec.encodeStatus(download));
                ((EventLogger) this.target).invokeMethod("onQueued", hashMap, null);
                break;
        }
    }

    @Override
    public final void onFailed(String mediaId, DownloadInfo download) {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("mediaId", mediaId);
                hashMap.put("downloadStatus", ChannelCodec.encodeStatus(download));
                ((EventLogger) this.target).invokeMethod("onFailed", hashMap, null);
                break;
        }
    }

    @Override
    public final void onCompleted(String mediaId, DownloadInfo download) {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("mediaId", mediaId);
                hashMap.put("downloadStatus", ChannelCodec.encodeStatus(download));
                ((EventLogger) this.target).invokeMethod("onCompleted", hashMap, null);
                break;
        }
    }

    @Override
    public final void onDeleted(String mediaId) {
        switch (this.mode) {
            case 0:
                // onDeleted sends only mediaId, since it receives no DownloadInfo to encode.
                HashMap hashMap = new HashMap();
                hashMap.put("mediaId", mediaId);
                ((EventLogger) this.target).invokeMethod("onDeleted", hashMap, null);
                break;
        }
    }

    @Override
    public final void onChanged(String mediaId, DownloadInfo download) {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("mediaId", mediaId);
                hashMap.put("downloadStatus", ChannelCodec.encodeStatus(download));
                ((EventLogger) this.target).invokeMethod("onChanged", hashMap, null);
                break;
        }
    }

    /**
     * One of these is built for each engine attachment, so each downloader channel gets its own
     * forwarding sender.
     */
    public DownloadEventSender(EventLogger channel) {
        this.mode = 0;
        this.target = channel;
    }
}
