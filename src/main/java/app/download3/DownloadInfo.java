/*
 * Turns stored download records into immutable DownloadInfo snapshots and checks whether a
 * download's offline license has expired. fromDownloadJson maps the record's state code and parses
 * a UTF-8 JSON blob from the request for titles, paths and duration. It also derives a progress
 * value capped at 100. isLicenseValid finds the record through the download tracker, reads its key
 * data and security level, and asks isLicenseExpired, which opens a Widevine session through
 * queryLicenseLimits and compares the two values it returns. A failed query is retried once at the
 * other security level, and a second failure is reported to the offline database.
 */
package app.download3;

import B0.q_2;

import app.download.DownloadTracker;
import app.download.DownloadUtil;
import app.download2.OfflineDatabase;
import app.media.control.SwitchDelegate;
import app.playback.RetryPolicy;
import app.player.SecurityLevel;

import drm.DrmSource;

import drm.BaseDrmCallback;
import drm.DrmEventDispatcher;
import drm.DrmHelper;
import drm.SessionManager;
import drm.WidevineDrm;

import common.Constants;

import encoding.Encodings;

import media.Uuid;

import K0.h_2;
import R0.d_2;

import player.model.MediaInfo;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Snapshot of one download; every field is final and set once by the constructor.
 */
public final class DownloadInfo {
   public final int downloadError;
   public final String downloadId;
   public final long downloadedBytes;
   public final String licenseInfo;
   public final MediaInfo metadata;
   public final int progress;
   public final boolean savedOffline;
   public final long sizeInBytes;
   public final int state;
   public final String thumbnailUrl;
   public final long timestamp;
   public final String title;

   /**
    * Arguments are stored in the order given with no checks; fromDownloadJson passes the poster
    * path as licenseInfo and the display title as title.
    */
   public DownloadInfo(MediaInfo metadata, String downloadId, int state, int downloadError, String thumbnailUrl, long timestamp, long sizeInBytes, long downloadedBytes, int progress, String licenseInfo, boolean savedOffline, String title) {
      this.metadata = metadata;
      this.downloadId = downloadId;
      this.state = state;
      this.downloadError = downloadError;
      this.thumbnailUrl = thumbnailUrl;
      this.timestamp = timestamp;
      this.sizeInBytes = sizeInBytes;
      this.downloadedBytes = downloadedBytes;
      this.progress = progress;
      this.licenseInfo = licenseInfo;
      this.savedOffline = savedOffline;
      this.title = title;
   }

   /**
    * Builds a one-off DRM session for the Widevine scheme and returns the Pair that DrmHelper.c
    * produces for keyData; isLicenseExpired casts both elements to Long. L1 uses
    * WidevineDrm.DEFAULT_PROVIDER, while L3 and NOT_SET both get a SwitchDelegate provider. The
    * declared h_2 is what callers catch to try the other security level.
    */
   public static Pair queryLicenseLimits(q_2 drmRequest, SecurityLevel securityLevel, byte[] keyData) throws h_2 {
      Object sessionLock = DrmHelper.SHARED;
      HashMap params = new HashMap();
      UUID primaryUuid = Uuid.UUID_NIL;
      DrmSource defaultProvider = WidevineDrm.DEFAULT_PROVIDER;
      int[] trackTypes = new int[0];
      UUID schemeUuid = Uuid.WIDEVINE_UUID;
      DrmSource provider;
      if(securityLevel == SecurityLevel.L1) {
         provider = defaultProvider;
      } else {
         provider = new SwitchDelegate(17);
      }

      RetryPolicy retryPolicy = new RetryPolicy();
      params.clear();
      // The request is wrapped in a callback and passed to the session manager with an empty
      // parameter map, no track types and a fresh RetryPolicy.
      BaseDrmCallback sessionParams = new BaseDrmCallback(null, false, drmRequest);
      SessionManager sessionFactory = new SessionManager(schemeUuid, provider, sessionParams, params, false, trackTypes, true, retryPolicy);
      DrmEventDispatcher licenseParams = new DrmEventDispatcher();
      return (new DrmHelper(sessionFactory, licenseParams)).c(keyData);
   }

   /**
    * Builds a DownloadInfo from a stored download record; JSON parse failures are logged rather
    * than thrown, and the affected fields keep their defaults.
    */
   public static DownloadInfo fromDownloadJson(d_2 download) {
      R0.q_2 request = download.a;
      int downloadState = download.state;
      // Translate the stored download state into this class's state codes.
      int state;
      switch(downloadState) {
         case 0:
            state = 2;
            break;
         case 1:
            state = 4;
            break;
         case 2:
            state = 3;
            break;
         case 3:
            state = 5;
            break;
         case 4:
            state = 6;
            break;
         case 5:
            state = 7;
            break;
         case 7:
            state = 8;
            break;
         // Any code without a case, including 6 and negative values, becomes 1; for example a
         // stored 3 becomes 5 and a stored 7 becomes 8.
         default:
            state = 1;
      }

      JSONObject json;
      try {
         // The request's byte array y is read as UTF-8 JSON; if it does not parse, json stays
         // null, every parsed field keeps its default and the duration is 0.
         json = new JSONObject(new String(request.y, Encodings.UTF_8));
      } catch (JSONException e) {
         Log.getStackTraceString(e);
         json = null;
      }

      String title = null;
      String displayTitle = null;
      String posterPath = null;
      String localStorageFolder = null;
      String description = null;
      boolean savedOffline = false;
      long duration;
      if(json != null) {
         try {
            // optString yields an empty string for an absent key, so a missing entry and an empty
            // one look the same to callers.
            title = json.optString("title");
            displayTitle = json.optString("displayTitle");
            posterPath = json.optString("posterPath");
            localStorageFolder = json.optString("localStorageFolder");
            savedOffline = json.optBoolean("saved_offline", false);
            description = json.optString("description");
            json.optString("displayDescription");
            // dlspec and dss.meta are JSON documents stored as string values, so each is parsed
            // again; getString throws when a key is missing, which jumps to the catch while the
            // fields read above keep their values.
            JSONObject dlspec = new JSONObject(json.getString("dlspec"));
            JSONObject meta = new JSONObject(dlspec.getString("dss.meta"));
            // The duration string is multiplied by 1000, for example "90" gives 90000, and the
            // result goes into MediaInfo.
            duration = 1000L * Long.parseLong(meta.optString("duration", "0"));
         } catch (JSONException e) {
            Log.getStackTraceString(e);
            duration = 0L;
         }
      } else {
         duration = 0L;
      }

      // Rounds the percentage and caps it at 100, so 99.6 and 150 both become 100; values below
      // zero are not raised.
      int progress = Math.min(Math.round(download.progress.percent), 100);
      // A record in stored state 3, which maps to state 5 above, always reports 100 even if its
      // percentage lags behind.
      if(progress < 100 && download.state == 3) {
         progress = 100;
      }

      // Mapping by position: localStorageFolder becomes downloadId, posterPath becomes
      // licenseInfo, displayTitle becomes title, the error code is fixed at 1001 and thumbnailUrl
      // is null; MediaInfo carries request.t with the raw title and description.
      return new DownloadInfo(new MediaInfo(2, request.t, title, description, duration), localStorageFolder, state, 1001, null, download.createdAt, download.totalBytes, download.progress.downloadedBytes, progress, posterPath, savedOffline, displayTitle);
   }

   /**
    * Reads scrub_path from the same JSON blob and returns an empty string when the JSON does not
    * parse or the key is absent.
    */
   public static String getScrubPath(d_2 download) {
      JSONObject json;
      try {
         json = new JSONObject(new String(download.a.y, Encodings.UTF_8));
      } catch (JSONException e) {
         Log.getStackTraceString(e);
         json = null;
      }

      if(json != null) {
         return json.optString("scrub_path");
      }

      return "";
   }

   /**
    * Returns L1 or L3 only when the securityLevel entry equals "L1" or "L3" exactly; any other
    * value such as "l1", a missing key or unparsable JSON gives NOT_SET.
    */
   public static SecurityLevel getSecurityLevel(R0.q_2 request) {
      SecurityLevel securityLevel = SecurityLevel.NOT_SET;
      JSONObject json;
      try {
         json = new JSONObject(new String(request.y, Encodings.UTF_8));
      } catch (JSONException e) {
         Log.getStackTraceString(e);
         char[] tag = Constants.TAG;
         json = null;
      }

      if(json != null) {
         String level = "";
         if(json.has("securityLevel")) {
            try {
               level = json.getString("securityLevel");
            } catch (JSONException e) {
               Log.getStackTraceString(e);
               char[] tag = Constants.TAG;
               level = "";
            }
         }

         if("L1".equals(level)) {
            securityLevel = SecurityLevel.L1;
         }

         if("L3".equals(level)) {
            securityLevel = SecurityLevel.L3;
         }
      }

      return securityLevel;
   }

   // Expired when either of the two remaining durations is zero or less.
   public final synchronized boolean isLicenseExpired(q_2 drmRequest, SecurityLevel securityLevel, byte[] keyData) throws h_2 {
      Pair limits = queryLicenseLimits(drmRequest, securityLevel, keyData);
      // Both values must be positive for an unexpired license, for example a pair of 3600 and 0
      // counts as expired.
      return Math.min(((Long)limits.first).longValue(), ((Long)limits.second).longValue()) <= 0L;
   }

   /**
    * Returns true when no record is found, including when the index lookup throws; otherwise it
    * returns isLicenseExpired's answer, or false once both security levels fail. It holds this
    * object's lock, which the inner isLicenseExpired calls take again.
    */
   public final synchronized boolean isLicenseValid(Context context) {
      q_2 drmRequest = new q_2(0, false);
      drmRequest.v = "DownloadStatus";
      DownloadTracker tracker = DownloadUtil.getDownloadTracker(context);

      d_2 download;
      try {
         // The index lookup key is metadata.title.
         download = tracker.downloadIndex.getDownload(this.metadata.title);
      } catch (IOException e) {
         Log.getStackTraceString(e);
         char[] tag = Constants.TAG;
         download = null;
      }

      if(download == null) {
         return true;
      } else {
         R0.q_2 request = download.a;
         byte[] keyData = request.x;
         SecurityLevel storedLevel = getSecurityLevel(request);
         SecurityLevel securityLevel = storedLevel;
         // A record without a stored level is tried at L1 first.
         if(storedLevel == SecurityLevel.NOT_SET) {
            securityLevel = SecurityLevel.L1;
         }

         try {
            return this.isLicenseExpired(drmRequest, securityLevel, keyData);
         } catch (h_2 firstError) {
            // Retry once with the other security level before reporting the failure.
            if(securityLevel == SecurityLevel.L1) {
               securityLevel = SecurityLevel.L3;
            } else {
               securityLevel = SecurityLevel.L1;
            }

            try {
               return this.isLicenseExpired(drmRequest, securityLevel, keyData);
            } catch (h_2 secondError) {
               JSONObject details = new JSONObject();

               try {
                  // The details name the level of the second attempt, while the error reported is
                  // the first attempt's exception.
                  details.put("securityLevel", securityLevel);
                  OfflineDatabase.getInstance(context).reportErrorAsync(firstError, details.toString(), true);
               } catch (JSONException e) {
               }

               // Reached after both attempts fail; a JSONException while building the details
               // skips the report but still ends here.
               return false;
            }
         }
      }
   }
}
