/*
 * Starts a playback or download request for one media item and keeps its inputs in fields next to
 * the JsonParser and MetaFetcher it owns. Each of the two convenience entry points derives what
 * its caller lacks through Constants: a media id from playback info, or playback info from a media
 * id. Both then call startPlayback, which stops any previous fetcher, creates a new one and posts
 * a DispatchRunnable to the main looper.
 */
package app.download3;

import app.download.DispatchRunnable;
import app.download2.PlaybackController;
import app.fetch.MetaFetcher;
import app.player4.JsonParser;

import common.Constants;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public final class PlaybackStarter {
   public DownloadCallback callback;
   public final Context context;
   public PlaybackController downloadManager;
   public final JsonParser eventHandler = new JsonParser(this);
   public MetaFetcher player;
   public String playerResponse;
   public String playerState;
   public String videoId;
   public String mediaId;

   public PlaybackStarter(Context context) {
      this.context = context;
   }

   public final void startPlayback(String videoId, String mediaId, String playerState, String playerResponse, DownloadCallback callback) {
      this.videoId = videoId;
      this.mediaId = mediaId;
      this.callback = callback;
      this.playerResponse = playerResponse;
      this.playerState = playerState;
      // Only one fetcher is kept at a time; the old one is stopped before it is replaced, and all
      // fields are assigned before the task is posted.
      if(this.player != null) {
         this.player.stop();
      }

      this.player = new MetaFetcher(this.context);
      (new Handler(Looper.getMainLooper())).post(new DispatchRunnable(this, mediaId, playerResponse, 16));
   }

   public final void startPlaybackWithInfo(String videoId, String playbackInfo, String playerResponse, DownloadCallback callback) {
      String extractedId;
      try {
         extractedId = Constants.getMediaId(playbackInfo);
      } catch (UnsupportedEncodingException | JSONException e) {
         // Parsing failures become an unchecked IllegalArgumentException, so callers are not
         // forced to handle them.
         throw new IllegalArgumentException("Invalid playbackInfo");
      }

      // The original playbackInfo fills the playerState argument.
      this.startPlayback(videoId, extractedId, playbackInfo, playerResponse, callback);
   }

   public final void startPlaybackWithVideoId(String videoId, String mediaId, String playerResponse, DownloadCallback callback) {
      String playbackInfo;
      try {
         // The generated playback info likewise fills the playerState argument.
         playbackInfo = Constants.createPlaybackInfo(mediaId);
      } catch (UnsupportedEncodingException | JSONException e) {
         throw new IllegalArgumentException("Invalid videoId");
      }

      this.startPlayback(videoId, mediaId, playbackInfo, playerResponse, callback);
   }
}
