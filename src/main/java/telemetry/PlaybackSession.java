/*
 * Builds a session's init payload in the constructor, starts a worker thread and posts that
 * payload to a BeaconSender as message 1. Callers then record beats, events, errors, track support
 * results and coverage into lists and maps filled under the session's lock, and set single values
 * in public fields. Once setSessionToken has supplied a token, flush turns everything pending into
 * one array of JSON Patch style add and replace operations, clears it, and posts it as message 2
 * to the update URL. close cancels the timeout task, flushes a last time and stops the sender and
 * worker threads.
 */
package telemetry;

import coverage.CoverageTracker;

import network.BeaconSender;

import app.player2.CallbackDispatcher;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.ResultHolder;

import toolkit.Formatter;

// Collects the telemetry of one playback session and sends it from a worker thread
public class PlaybackSession {

  /**
   * Random per-instance id, separate from the process-wide sdkSessionId put into the init payload.
   */
  public final String sessionUuid;
  // session init time is recorded
  public final long sessionStartTime;
  /**
   * Sent once, as the body of the first beacon; later data goes out only as patch operations
   * against it.
   */
  public final JSONObject initPayload;

  public final String mediaId;
  /**
   * When true the base startWorker returns at once, leaving workerThread, workerHandler and sender
   * null.
   */
  public final boolean disabled;

  /**
   * Pending single values: buildUpdatePayload emits an add for each that is non-null, or non-zero
   * for the durations, and flush then resets them.
   */
  public String techValue;
  public JSONObject widevineInfo;
  public JSONArray decoderInfo;
  public long metaLoadDuration;
  public long licenseLoadDuration;
  public JSONObject perfInfo;
  public JSONObject mediaInfo;
  public JSONObject errorInfo;
  public String userId;
  public String[] tags;
  public JSONObject resumedInfo;

  /**
   * Sent as add on the first flush that carries it and as replace afterwards, tracked by
   * captionSearchSent.
   */
  public String captionSearch;

  /**
   * Only read into the init payload as tech; org.json drops a key whose value is null.
   */
  public String techName;

  /**
   * Pending entries, appended under the lock and emptied by each flush; each item becomes its own
   * append operation.
   */
  public final ArrayList<Integer> mutedErrors;
  public final ArrayList<JSONObject> events;
  public final ArrayList<JSONObject> traces;
  public final ArrayList<JSONObject> beats;
  public final ArrayList<JSONObject> trackSupportResults;

  /**
   * Keyed by index, so several plays of one segment between flushes send only the last value.
   */
  public final HashMap<Integer, Integer> coverageUpdates; // covered-array index -> new value
  /**
   * recordCoverage ignores calls while this is null, and the first coverage flush reads its whole
   * segments array.
   */
  public CoverageTracker coverageTracker;
  public boolean coverageSent; //true once coverage array has been sent

  public boolean captionSearchSent; //true once caption search has been sent


  public volatile HandlerThread workerThread;
  public Handler workerHandler;
  public BeaconSender sender;
  /**
   * Created in the constructor; close removes it from the worker handler's queue before the final
   * flush.
   */
  public final ResultHolder timeoutTask;

  /**
   * Both stay null until setSessionToken; flush sends nothing while the token is null.
   */
  public String updateUrl;
  public String sessionToken;

  /**
   * Volatile so the unlocked closed checks in onError, addMutedError and recordCoverage see the
   * write made by close.
   */
  public volatile boolean closed;

  /**
   * Builds the init payload first, wrapping any JSONException in SessionException, then creates
   * the collections and only then calls startWorker, which subclasses may override.
   */
  public PlaybackSession(Context context, JSONObject embedInfo, String mediaId, JSONObject dimensions, String refUrl, String refVersion, String viewerId, boolean disabled) throws SessionException {
    this.mediaId = mediaId;
    this.disabled = disabled;
    sessionStartTime = System.currentTimeMillis();
    sessionUuid = UUID.randomUUID().toString();

    initPayload = new JSONObject();

    try {
      initPayload.put("sessionInitTime", sessionStartTime);
      initPayload.put("embedInfo", embedInfo);

      // media id only when the embed info carries no playback info
      if (!embedInfo.has("playbackInfo")) initPayload.put("media", new JSONObject().put("id", mediaId));
      // org.json removes a key put with a null value, so a null dimensions, refUrl, refVersion or
      // viewer simply leaves that key out.
      initPayload.put("dimensions", dimensions);
      initPayload.put("refUrl", refUrl);
      initPayload.put("refVersion", refVersion);
      initPayload.put("platform", "playerkit");
      initPayload.put("tech", techName);
      initPayload.put("viewer", viewerId);
      initPayload.put("device", buildDeviceInfo(context));
      initPayload.put("sdk", new JSONObject()
              .put("name", "android")
              .put("version", "1.28.11")
              .put("versionCode", 132)
      );
      initPayload.put("sdkSessionId", SessionId.getInstance().id);
      JSONObject applicationInfo = Formatter.getToolkit();
      if (applicationInfo != null) initPayload.put("toolkit", applicationInfo);

      // Empty arrays give the later /events/-, /traces/- and /beats/- append operations a target.
      initPayload.put("beats", new JSONArray());
      initPayload.put("events", new JSONArray());
      initPayload.put("traces", new JSONArray());
    } catch (JSONException e) {
      Log.getStackTraceString(e);
      throw new SessionException("err", e);
    }

    coverageSent = false;
    captionSearchSent = false;
    closed = false;

    mutedErrors = new ArrayList<>();
    beats = new ArrayList<>();
    events = new ArrayList<>();
    traces = new ArrayList<>();
    coverageUpdates = new HashMap<>();
    trackSupportResults = new ArrayList<>();

    timeoutTask = new ResultHolder(this, 2);

    // Last, so the init payload and collections exist before the worker can use them.
    startWorker();
  }

  /**
   * Returns an object with a single android key; type is television only in the TV UI mode and
   * mobile for every other mode.
   */
  public static JSONObject buildDeviceInfo(Context context) throws JSONException {

    int sdkVersion = Build.VERSION.SDK_INT;

    JSONObject android = new JSONObject()
            .put("apiLevel", sdkVersion)
            .put("sdkVersion", "1.28.11")
            .put("dev", DeviceInfo.device)
            .put("man", DeviceInfo.manufacturer)
            .put("model", DeviceInfo.model)
            .put("brand", DeviceInfo.brand)
            .put("prod", DeviceInfo.product)
            .put("type", ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION ? "television" : "mobile");
    String primaryAbi = null;
    try {
      // Above API 21 the first supported ABI is used, otherwise the legacy CPU_ABI; any exception
      // leaves null, reported as NULLSTR, and longer names are cut to 20 characters.
      primaryAbi = sdkVersion > Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
    } catch (Exception e) {
    }
    android.put("primaryAbi", primaryAbi != null ? primaryAbi.substring(0, Math.min(primaryAbi.length(), 20)) : "NULLSTR");
    String secondaryAbi = null;
    try {
      // A device listing a single ABI throws here on index 1, which is caught and reported as
      // NULLSTR.
      secondaryAbi = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[1] : Build.CPU_ABI2;
    } catch (Exception e) {
    }
    android.put("secondaryAbi", secondaryAbi != null ? secondaryAbi.substring(0, Math.min(secondaryAbi.length(), 20)) : "NULLSTR");

    boolean isDebug;
    try {
      // Reads the app's generated BuildConfig.DEBUG by reflection; if the class or field can't be
      // reached the app counts as a debug build.
      isDebug = Class.forName(context.getPackageName() + ".BuildConfig").getField("DEBUG").getBoolean(null);
    } catch (Exception e) {
      isDebug = true;
    }
    android.put("isDebug", isDebug);
    // True when the application is not flagged debuggable.
    android.put("isSigned", !((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));


    // NA only when the lookup throws; a null installer, as for an app not installed through a
    // store, is sanitized to NULLSTR.
    String vendor = "NA";
    try {
      String myPackage = context.getPackageName();
      String installerPackage = context.getPackageManager().getInstallerPackageName(myPackage);
      vendor = DeviceInfo.sanitize(installerPackage);
    } catch (Exception e) {
    }
    android.put("vendor", vendor);

    // Wall-clock time minus time since boot, in seconds: at 1,700,000,000,000 ms with 3,600,000 ms
    // of uptime this gives 1,699,996,400.
    android.put("lastBootTime", (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000L);
    android.put("lastOSUpdateTime", Build.TIME);
    return new JSONObject().put("android", android);
  }

  /**
   * Runs at most once: the first call sets closed, cancels the timeout task, flushes and asks both
   * threads to quit; failures are logged, and sender is always nulled so later flush calls build a
   * payload but never send it.
   */
  public final synchronized void close() {
    if (closed) return;
    closed = true;

    try {
      workerHandler.removeCallbacks(timeoutTask);
      // Flushed before the threads are told to quit; quitSafely still handles messages already
      // due, so the final update posted here goes out.
      flush();

      ((HandlerThread) sender.thread).quitSafely();
      workerThread.quitSafely();
    } catch (Exception e) {
      Log.getStackTraceString(e);
    } finally {
      sender = null;
    }
  }

  /**
   * Unparseable beats are logged and dropped; the inner synchronized re-enters the lock already
   * held.
   */
  public final void onBeat(String beat) {
    synchronized (this) {
      if (closed) return;
      final JSONObject o;
      try {
        o = new JSONObject(beat);
        o.toString();
      } catch (JSONException e) {
        Log.getStackTraceString(e);
        return;
      }
      synchronized (this) {
        beats.add(o);
      }
    }
  }

  /**
   * Adds a named event and makes error the one reported error, so a later call replaces an earlier
   * one not yet flushed.
   */
  public final void onError(JSONObject error, String name, String payload) {
    if (closed) return;

    final JSONObject event = new JSONObject();
    try {
      event.put("name", name);
      event.put("time", getElapsedTime());
      if (payload != null) event.put("payload", payload);
    } catch (JSONException e) {
      Log.getStackTraceString(e);
      return;
    }
    synchronized (this) {
      events.add(event);

      errorInfo = error;
    }
  }

  /**
   * time is milliseconds since session start; a null payload leaves that key out.
   */
  public final void addEvent(String name, String payload) {
    synchronized (this) {
      if (closed) return;

      final JSONObject event = new JSONObject();
      try {
        event.put("name", name);
        event.put("time", getElapsedTime());
        if (payload != null) event.put("payload", payload);
      } catch (JSONException e) {
        Log.getStackTraceString(e);
        return;
      }
      synchronized (this) {
        events.add(event);
      }
    }
  }

  /**
   * result must be a JSON object string; its time key is set, overwriting any it had, and bad
   * input is logged and dropped.
   */
  public final void addTrackSupportResult(String result) {
    synchronized (this) {
      if (closed) return;

      final JSONObject o;
      try {
        o = new JSONObject(result);
        o.put("time", getElapsedTime());
        o.toString();
      } catch (JSONException e) {
        Log.getStackTraceString(e);
        return;
      }
      synchronized (this) {
        trackSupportResults.add(o);
      }
    }
  }

  /**
   * Records both a mutedError event and the hash; each hash becomes its own append to
   * /mutedError/-.
   */
  public final void addMutedError(Integer exceptionHash, String payload) {
    if (closed) return;

    final JSONObject event = new JSONObject();
    try {
      event.put("name", "mutedError");
      event.put("time", getElapsedTime());
      if (payload != null) event.put("payload", payload);
    } catch (JSONException e) {
      Log.getStackTraceString(e);
      return;
    }

    synchronized (this) {
      events.add(event);
      mutedErrors.add(exceptionHash);
    }

  }

  /**
   * markPlayed returns an index and its new value, stored in coverageUpdates; any exception from
   * the tracker is logged, not thrown.
   */
  public final void recordCoverage(int segNo) {
    if (closed) return;
    if (coverageTracker == null) return;

    synchronized (this) {
      try {
        Pair<Integer, Integer> entry = coverageTracker.markPlayed(segNo);
        coverageUpdates.put(entry.first, entry.second);
      } catch (Exception e) {
        Log.e("DefaultSH", Log.getStackTraceString(e));
      }
    }
  }

  /**
   * The int cast wraps negative after 2,147,483,647 ms, about 24.8 days into the session.
   */
  public final int getElapsedTime() {
    return (int) (System.currentTimeMillis() - sessionStartTime);
  }

  /**
   * Keeps only the latest resume, sent as one add to /resumed on the next flush.
   */
  public final void setResumed(String type) {
    synchronized (this) {
      if (closed) return;

      final JSONObject o;
      try {
        o = new JSONObject();
        o.put("type", type);
        o.put("time", getElapsedTime());
        o.toString();
      } catch (JSONException e) {
        Log.getStackTraceString(e);
        return;
      }
      synchronized (this) {
        resumedInfo = o;
      }
    }

  }

  /**
   * Enables flush and builds updateUrl as the base API path plus update/ and the token.
   */
  public final synchronized void setSessionToken(String token) {
    this.sessionToken = token;
    this.updateUrl =
            "https://stats.example/api/v2/" + "update/" + this.sessionToken;
  }

  /**
   * Not synchronized itself; flush calls it under the lock. Emits single-value adds first, then
   * one append per list item, then coverage and caption search, and returns null when there is
   * nothing to send.
   */
  public final String buildUpdatePayload() throws JSONException {
    JSONArray updates = new JSONArray();
    if (widevineInfo != null) updates.put(new JSONObject().put("op", "add").put("path", "/device/cdm/widevine").put("value", widevineInfo));
    if (decoderInfo != null) updates.put(new JSONObject().put("op", "add").put("path", "/device/media/decoder").put("value", decoderInfo));
    // Zero counts as unset, so a measured duration of 0 is never sent.
    if (metaLoadDuration != 0) updates.put(new JSONObject().put("op", "add").put("path", "/metaLoadDuration").put("value", metaLoadDuration));
    if (licenseLoadDuration != 0) updates.put(new JSONObject().put("op", "add").put("path", "/licenseLoadDuration").put("value", licenseLoadDuration));
    if (perfInfo != null) updates.put(new JSONObject().put("op", "add").put("path", "/perf").put("value", perfInfo));
    if (mediaInfo != null) updates.put(new JSONObject().put("op", "add").put("path", "/media").put("value", mediaInfo));
    if (techValue != null) updates.put(new JSONObject().put("op", "add").put("path", "/tech").put("value", techValue));
    if (userId != null) updates.put(new JSONObject().put("op", "add").put("path", "/userId").put("value", userId));
    if (tags != null) {
      JSONArray tagsArray = new JSONArray();
      for (String tag : tags) {
        tagsArray.put(tag);
      }
      updates.put(new JSONObject().put("op", "add").put("path", "/tags").put("value", tagsArray));
    }
    if (errorInfo != null) updates.put(new JSONObject().put("op", "add").put("path", "/error").put("value", errorInfo));
    if (mutedErrors != null) for (Integer error : mutedErrors) {
      updates.put(new JSONObject().put("op", "add").put("path", "/mutedError/-").put("value", error));
    }
    if (resumedInfo != null) updates.put(new JSONObject().put("op", "add").put("path", "/resumed").put("value", resumedInfo));

    if (!events.isEmpty()) for (JSONObject event : events) {
      updates.put(new JSONObject().put("op", "add").put("path", "/events/-").put("value", event));
    }
    if (!traces.isEmpty()) for (JSONObject trace : traces) {
      updates.put(new JSONObject().put("op", "add").put("path", "/traces/-").put("value", trace));
    }
    if (!beats.isEmpty()) for (JSONObject beat : beats) {
      updates.put(new JSONObject().put("op", "add").put("path", "/beats/-").put("value", beat));
    }
    if (!trackSupportResults.isEmpty()) for (JSONObject result : trackSupportResults) {
      updates.put(new JSONObject().put("op", "add").put("path", "/trackSupportResults/-").put("value", result));
    }
    // The first flush with coverage changes adds the whole segments array under /coverage, then
    // every flush replaces each changed index; a change of index 3 to 1 first sends that add, then
    // a replace of /coverage/coveredArray/3 with 1.
    if (!coverageUpdates.isEmpty()) {
      if (!coverageSent) {
        int[] coverageArray = coverageTracker.segments;
        JSONArray array = new JSONArray();
        for (int value : coverageArray) array.put(value);

        // length is the fixed value 20, not taken from the array.
        JSONObject value = new JSONObject().put("length", 20).put("coveredArray", array);
        updates.put(new JSONObject().put("op", "add").put("path", "/coverage").put("value", value));
        coverageSent = true;
      }
      for (Map.Entry<Integer, Integer> entry : coverageUpdates.entrySet()) {
        int segNo = entry.getKey();
        int updatedValue = entry.getValue();
        updates.put(new JSONObject().put("op", "replace").put("path", "/coverage/coveredArray/" + segNo).put("value", updatedValue));
      }
    }

    if (captionSearch != null) {
      if (!captionSearchSent) {
        updates.put(new JSONObject().put("op", "add").put("path", "/captionSearch").put("value", captionSearch));
        captionSearchSent = true;
      } else {
        updates.put(new JSONObject().put("op", "replace").put("path", "/captionSearch").put("value", captionSearch));
      }
    }

    if (updates.length() == 0) return null;
    return updates.toString();
  }

  /**
   * Creates the worker thread, its handler and a new sender, then posts the serialized init
   * payload to the base URL with a CallbackDispatcher; a bad URL becomes SessionException.
   */
  public void startWorker() throws SessionException {
    if (disabled) return;

    workerThread = new HandlerThread("DefaultSH");
    workerThread.start();

    workerHandler = new Handler(workerThread.getLooper());

    try {
      sender = new BeaconSender();

      String urlwithtoken = "https://stats.example/api/v2/";

      initPayload.toString();
      // Serialized here, so fields changed after this point reach the server only through flush.
      String pl = initPayload.toString();
      CallbackDispatcher dispatcher = new CallbackDispatcher(this, 14);
      if (sender != null) {
        BeaconRequest beaconRequest = new BeaconRequest(new URL(urlwithtoken), pl, dispatcher);
        // message 1: session init
        sender.handler.obtainMessage(1, beaconRequest).sendToTarget();
      }
    } catch (IOException e) {
      throw new SessionException("Error creating default csh", e);
    }
  }

  /**
   * Builds the payload and resets all pending data under the lock, then posts outside it; a
   * JSONException leaves the data pending because it is thrown before the reset, but data cleared
   * here is not restored if the send fails.
   */
  public final void flush() {
    if (sessionToken == null) return;

    String payload;
    try {
      synchronized (this) {
        payload = buildUpdatePayload();

        // coverageSent and captionSearchSent are kept, so later coverage and caption search go out
        // as replace operations.
        widevineInfo = null;
        decoderInfo = null;

        metaLoadDuration = 0;
        licenseLoadDuration = 0;
        techValue = null;
        userId = null;
        tags = null;
        mediaInfo = null;
        errorInfo = null;
        resumedInfo = null;
        captionSearch = null;

        mutedErrors.clear();
        events.clear();
        traces.clear();
        beats.clear();
        trackSupportResults.clear();
        coverageUpdates.clear();

        perfInfo = null;
      }
    } catch (JSONException e) {
      Log.getStackTraceString(e);
      return;
    }
    if (payload == null) return;

    if (sender != null) {
      try {
        // Unlike the init beacon, updates carry no callback.
        BeaconRequest beaconRequest = new BeaconRequest(new URL(updateUrl), payload, null);
        // message 2: session update
        sender.handler.obtainMessage(2, beaconRequest).sendToTarget();
      } catch (Exception e) {
        Log.getStackTraceString(e);
      }
    }
  }

}
