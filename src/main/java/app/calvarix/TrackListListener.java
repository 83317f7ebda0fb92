/*
 * Turns each DownloadInfo in a result list into a status map with ChannelCodec.encodeStatus and
 * answers the held Flutter result once with the list. An empty input answers with an empty list.
 */
package app.calvarix;

import app.download3.DownloadInfo;
import app.download3.ListResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.media.ChannelCodec;

import result.Result;

public final class TrackListListener implements ListResultListener {

    public final Result flutterResult;

    public TrackListListener(Result r) {
        this.flutterResult = r;
    }

    @Override
    public void onResult(ArrayList infoList) {

        ArrayList<Map<String, Object>> dest = new ArrayList<>();

        Iterator it = infoList.iterator();
        while(it.hasNext()) {
            // The list is untyped, so each element must be a DownloadInfo, or this cast throws
            // before any reply is sent.
            DownloadInfo downloadInfo = (DownloadInfo) it.next();
            Map<String, Object> serializedMap = ChannelCodec.encodeStatus(downloadInfo);
            dest.add(serializedMap);
        }

        this.flutterResult.success(dest);
    }
}
