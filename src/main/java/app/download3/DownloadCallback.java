/*
 * Reports how a request started through PlaybackStarter ends: a failure with an ErrorInfo, or a
 * finished TrackGroupInfo.
 */
package app.download3;

import app.download2.TrackGroupInfo;
import player.model.ErrorInfo;

public interface DownloadCallback {
   void onDownloadFailed(ErrorInfo error);

   void onDownloadFinished(TrackGroupInfo info);
}
