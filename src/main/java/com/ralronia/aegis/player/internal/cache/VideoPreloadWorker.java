/*
 * Runs as a background WorkManager job that reads a manifest URI, caption arrays, poster, ids,
 * metadata, language and an audio-only flag from keyed values in t.b. It picks a stream MIME type
 * from the manifest's extension and computes a byte limit from the shared sizeLimits. It then
 * passes everything in a PlayerUnavailableException to w_2.j. A failure in that hand-off is only
 * logged and still reports success. A failure while reading the values gives a FailureResult.
 */
package com.ralronia.aegis.player.internal.cache;

import C0.d_2;

import K5.h_2;

import Q5.l_2;

import R5.C_2;
import R5.M_2;
import R5.w_2;

import cache.CacheConfig;

import app.poster.PlayerUnavailableException;

import app.work.FailureResult;
import androidx.work.ListenableWorker.Result;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class VideoPreloadWorker extends Worker {

  public static d_2 preloadCache;

  /**
   * Static, so every worker instance reads the same limits.
   */
  public static CacheConfig sizeLimits = new CacheConfig();

  public final String tag = "VideoPreloadWorker";

  public VideoPreloadWorker(
    @NonNull Context context,
    @NonNull WorkerParameters workerParameters) {
    super(context, workerParameters);
  }

  @NonNull
  @Override
  public final Result doWork() {
    try {
      String manifestUri = t.b.b("manifest_uri");
      // Each caption array is used only when it is stored as a String[]; a missing value or any
      // other type becomes null.
      Object captionUrlsObj = t.b.a.get("caption_urls");  String[] captionUrls = captionUrlsObj instanceof String[] ? (String[]) captionUrlsObj : null;
      Object captionLabelsObj = t.b.a.get("caption_labels");  String[] captionLabels = captionLabelsObj instanceof String[] ? (String[]) captionLabelsObj : null;
      Object captionLangsObj = t.b.a.get("caption_langs");  String[] captionLangs = captionLangsObj instanceof String[] ? (String[]) captionLangsObj : null;

      String posterUrl = t.b.b("poster_url");
      String mediaId = t.b.b("media_id");
      String metaData = t.b.b("meta_data");
      String metaUrl = t.b.b("meta_url");
      String languageCode = t.b.b("language_code");
      Object audioOnlyObj = t.b.a.get("audio_only");

      // A missing or non-Boolean audio_only value leaves this false.
      boolean audioOnly = false;
      if (audioOnlyObj instanceof Boolean) {
        audioOnly = (boolean) audioOnlyObj;
      }

      // String.valueOf maps a null manifest_uri to the text "null" rather than null before the
      // extension tests.
      String strippedManifestUri = String.valueOf(manifestUri);
      String streamMime;

      if (l_2.Z(strippedManifestUri, ".mpd", true)) {
        streamMime = "application/dash+xml";
      } else if (l_2.Z(strippedManifestUri, ".m3u8", true)) {
        streamMime = "application/x-mpegURL";
      } else {
        streamMime = "video/x-unknown";
      }

      // Converts megabytes to bytes; for example, 100 gives 100 * 1024 * 1024 = 104857600.
      long sizeBytes = sizeLimits.sizeMb * 1024 * 1024;

      h_2.b(mediaId);
      h_2.b(metaData);
      h_2.b(metaUrl);

      try {
        Uri mediaUri = Uri.parse(manifestUri);
        w_2.j(M_2.s,
          C_2.b,
          new PlayerUnavailableException(
            mediaUri, streamMime, captionUrls, this,
            captionLabels, captionLangs, posterUrl, mediaId, metaUrl, languageCode, metaData, sizeBytes, null
          ),
          2
        );
      } catch (Exception ex) {
        // The error is only logged; the job still returns success.
        Log.d(tag, ex.toString());
      }
      return Result.success();
    }
    catch (Exception ex) {
    }
    // Reached only when something before the inner try throws.
    return new FailureResult();
  }

}
