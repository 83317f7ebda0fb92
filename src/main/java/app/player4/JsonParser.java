/*
 * Turns one held object, nestedObject, into whichever helper a caller needs. The roles are: player
 * metadata read from JSON, audio track names built from Resources, audio attribute and metadata
 * bundle building, MediaCodec buffer queuing, download and cast request callbacks, media-session
 * custom actions, bottom-sheet inset handling and player parameter assembly. Every method casts
 * nestedObject to the one type it needs, so an instance only serves the methods that match the
 * object it was built with; any other method fails with ClassCastException. The String constructor
 * feeds the JSON getters and buildMediaInfo, which calls addChapters, addCaptions and
 * parsePaddingPx in turn. Checked exceptions escape unchanged through sneakyThrow.
 */
package app.player4;

import app.fetch.FetchListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.bottomsheet.BottomSheetInsets;

import app.state.StateFlag;

import P.P_2;
import app.view.Listener;
import app.view.EventOptions;

import callbacks.Callback;

import castmodel.MediaQueueItem;
import requests.SeekRequest;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.v_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.B_2;
import com.google.android.gms.internal.cast.M_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.cast.ClientListener;
import castservice.ApiClient;
import app.cast.Logger;
import castservice.RemoteClient;
import app.cast.ResponseInfo;
import castservice.ResultRequest;

import platform.PlatformCallback;
import util.Futures2;

import app.media.MultiHolder;
import app.fetch.SectionCallback;
import app.fetch.ErrorCodes;
import app.fetch.CaptionStyle;
import app.fetch.PlaybackConfig;
import app.fetch.PlaybackStateHolder;
import app.fetch.TrackSelection;
import app.fetch.StringHelpers;
import player.model.Caption;
import player.model.Chapter;
import player.model.ErrorInfo;
import player.model.PlayerOption;
import player.model.Posters;
import app.player2.MediaItem;
import app.player2.PlayerParamsBuilder;
import castplayback.CastPlayer;
import app.tracks.PendingResult;
import app.tracks.StatusResult;
import app.tracks.ProgressListener;
import telemetry.DeviceInfo;
import app.download2.PlaybackController;
import app.download2.PlaybackTask;
import app.download3.PlaybackStarter;
import app.download3.DownloadCallback;
import common.Constants;
import common.EventListener;
import app.castui.CastController;
import j3.Preconditions;
import session.CastSession;
import castframework.SessionHolder;
import components.Component;
import Q.ViewClickListener;
import app.engine.EngineCallback;
import app.codec.BufferEnqueuer;
import tasks.ClientCall;
import app.store.Pipeline;
import app.datastore.PipelineArgs;
import app.flow.ContextInfo;
import app.functions.Scope;
import app.coroutines.Continuation;
import app.format.AudioFormat;
import app.decoder.CryptoBuffer;
import app.audio.AdTagsOptions;
import app.collection.KeyTypeMap;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import y0.Util;

public class JsonParser implements Callback, Listener, ViewClickListener, EngineCallback, BufferEnqueuer, FetchListener, Component, ClientListener, ClientCall, Pipeline {
    /**
     * Static shared reference; volatile so a write made on one thread is seen by reads on other
     * threads.
     */
    public static volatile JsonParser instance;
    /**
     * The single delegate or data source; its type is fixed by the constructor and read back with
     * a cast in each method, so swapping in an object of another type breaks the methods that
     * expect the old one.
     */
    public Object nestedObject;

    /**
     * Wraps a ready object as it is; the other constructors only create JSONObject,
     * AudioAttributes.Builder, Bundle or HashMap, so types such as PendingResult, CastController
     * or MediaCodec come in through here.
     */
    public JsonParser(Object object) {
        this.nestedObject = object;
    }

    /**
     * Parses str into a JSONObject for the JSON getters; a null str is turned into a
     * JSONException, and that or any parse error leaves unchecked through sneakyThrow, so callers
     * need no throws clause.
     */
    public JsonParser(String str) {
        try {
            if (str != null) {
                this.nestedObject = new JSONObject(str);
                return;
            }
            throw new JSONException("null not allowed");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Picks an empty holder by code: 9 gives an AudioAttributes.Builder for setUsage2 and
     * getAudioAttributes, 23 gives a Bundle for putStringExtra, and any other value, such as 0,
     * gives a HashMap of the kind buildPlayerParams reads.
     */
    public JsonParser(int type) {
        switch (type) {
            case 9:
                this.nestedObject = new AudioAttributes.Builder();
                return;
            case 23:
                this.nestedObject = new Bundle();
                return;
            default:
                this.nestedObject = new HashMap<>();
                return;
        }
    }

    /**
     * Leaves nestedObject null, which isEnabled treats as disabled; methods that dereference it
     * throw NullPointerException.
     */
    public JsonParser() {
    }

    /**
     * Reads the optional language object into a SectionCallback, with optString turning missing
     * fields into empty strings. If the key is absent, or its value is not an object, the empty
     * SectionCallback(0) made up front is returned instead.
     */
    public SectionCallback getLanguage() {
        SectionCallback sectionCallback = new SectionCallback(0);
        JSONObject jSONObject = (JSONObject) this.nestedObject;
        if (jSONObject.has("language")) {
            try {
                JSONObject jSONObject2 = jSONObject.getJSONObject("language");
                String idString = jSONObject2.optString("id");
                String nameString = jSONObject2.optString("name");
                String languageCode = jSONObject2.optString("language");
                String hash = jSONObject2.optString("hash");
                String direction = jSONObject2.optString("direction");
                // Only the exact string "rtl" gives 1; "ltr", any other text or a missing
                // direction all give 0.
                int isRtl = "rtl".equals(direction) ? 1 : 0;
                return new SectionCallback(idString, nameString, languageCode, isRtl, hash);
            } catch (JSONException e2) {
                // The formatted trace is discarded, so the failure simply falls through to the
                // default result below.
                Log.getStackTraceString(e2);
            }
        }
        return sectionCallback;
    }

    /**
     * True only when a StateFlag is held and its enabled field is set; a null holder counts as
     * disabled.
     */
    public boolean isEnabled() {
        StateFlag stateFlag = (StateFlag) this.nestedObject;
        return stateFlag != null && stateFlag.enabled;
    }

    /**
     * Splits a CSS-like padding string on "px" and expands it like CSS shorthand into top, right,
     * bottom, left. For example "4px 8px" splits into "4" and " 8", because String.split drops the
     * trailing empty piece, and gives [4, 8, 4, 8]. Null, blank, three values or more than four
     * give all zeros, and a piece that is not a number throws NumberFormatException.
     */
    public static float[] parsePaddingPx(String padding) {
        if (padding == null || padding.trim().isEmpty()) {
            return new float[]{0f, 0f, 0f, 0f};
        }

        ArrayList<Float> values = new ArrayList<>();
        for (String part : padding.trim().split("px")) {
            values.add(Float.parseFloat(part.trim()));
        }

        switch (values.size()) {
            case 1:
                return new float[]{values.get(0), values.get(0), values.get(0), values.get(0)};
            case 2:
                return new float[]{values.get(0), values.get(1), values.get(0), values.get(1)};
            case 4:
                return new float[]{values.get(0), values.get(1), values.get(2), values.get(3)};
            default:
                return new float[]{0f, 0f, 0f, 0f};
        }
    }

    /**
     * Collects each poster's url in order; returns null, not an empty array, when posters is
     * absent, and throws JSONException when an entry has no url.
     */
    public String[] getPosterUrls() throws JSONException {
        JSONArray posters = ((JSONObject) this.nestedObject).optJSONArray("posters");
        if (posters == null) {
            return null;
        }
        String[] temp = new String[posters.length()];
        for (int i = 0; i < posters.length(); i++) {
            temp[i] = posters.getJSONObject(i).getString("url");
        }
        return temp;
    }

    /**
     * Merges the non-empty parts left to right: the first is kept as it is and each later one is
     * combined with the running result through a string resource used as a two-argument format.
     * Empty parts are skipped, but a null part throws NullPointerException at length(), and
     * nestedObject must be Resources.
     */
    public String joinNonEmpty(String... parts) {
        String result = "";
        for (String s : parts) {
            if (s.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = s;
                } else {
                    result = ((Resources) this.nestedObject).getString(2131951783, new Object[]{result, s});
                }
            }
        }
        return result;
    }

    /**
     * Builds a role label from format.roleFlags by testing bit 2, bit 4, bit 8 and the mask 1088
     * in that order, joining each matching resource string with joinNonEmpty. For example
     * roleFlags 6 gives the bit-2 string joined with the bit-4 string, while roleFlags 0 gives "".
     */
    public String getRoleLabel(AudioFormat format) {
        int i = format.roleFlags;
        Resources resources = (Resources) this.nestedObject;
        String label = "";
        if ((i & 2) != 0) {
            label = resources.getString(2131951787);
        }
        if ((i & 4) != 0) {
            label = joinNonEmpty(label, resources.getString(2131951790));
        }
        if ((i & 8) != 0) {
            label = joinNonEmpty(label, resources.getString(2131951789));
        }
        return (i & 1088) != 0 ? joinNonEmpty(label, resources.getString(2131951788)) : label;
    }

    /**
     * Names an audio track as its language's display name joined with its role label, and uses the
     * format's own label only when both are empty. An empty language or "und" adds nothing. The
     * display name is rendered in the device's display locale with its first character
     * upper-cased.
     */
    public String getTrackName(AudioFormat audioFormat) {
        Locale locale;
        String str;
        Locale displayLocale;
        String language = audioFormat.language;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            str = "";
        } else {
            // forLanguageTag, which reads full tags such as "pt-BR", is used when Util.a is at
            // least 21; otherwise the single-argument Locale constructor is used.
            if (Util.a >= 21) {
                locale = Locale.forLanguageTag(language);
            } else {
                locale = new Locale(language);
            }
            if (Util.a >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            str = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(str)) {
                try {
                    // offsetByCodePoints keeps a surrogate pair whole, so exactly the first full
                    // character is upper-cased; if the offset fails, the empty catch leaves the
                    // name as it was.
                    int firstCodePoint = str.offsetByCodePoints(0, 1);
                    str = str.substring(0, firstCodePoint).toUpperCase(displayLocale) + str.substring(firstCodePoint);
                } catch (IndexOutOfBoundsException unused) {
                }
            } else {
                str = "";
            }
        }
        String name = joinNonEmpty(str, getRoleLabel(audioFormat));
        if (TextUtils.isEmpty(name)) {
            // fall back to the track's own label
            String label = audioFormat.label;
            name = !TextUtils.isEmpty(label) ? label : "";
        }
        return name;
    }

    /**
     * Copies the tech array into strings in order; a missing tech key raises JSONException, which
     * is rethrown unchecked.
     */
    public String[] getTechs() throws JSONException {
        try {
            JSONArray jSONArray = ((JSONObject) this.nestedObject).getJSONArray("tech");
            String[] strArr = new String[jSONArray.length()];
            for (int i = 0; i < jSONArray.length(); i++) {
                strArr[i] = jSONArray.getString(i);
            }
            return strArr;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Walks dash, then licenseServers, then the com.widevine.alpha key; a missing level at any
     * step throws JSONException.
     */
    public String getWidevineLicenseUrl() throws JSONException {
        return ((JSONObject) this.nestedObject).getJSONObject("dash").getJSONObject("licenseServers").getString("com.widevine.alpha");
    }

    /**
     * optString returns "" rather than null when description is absent.
     */
    public String getDescription() {
        return ((JSONObject) this.nestedObject).optString("description");
    }

    /**
     * Returns the manifest of the dash or h6 section; a null name, any other name or an absent
     * section gives "". A section present without a manifest key throws JSONException, rethrown
     * unchecked.
     */
    public String getManifest(String str) throws JSONException {
        try {
            if (str == null) {
                return "";
            }
            if (!"dash".equals(str) && !"h6".equals(str)) {
                return "";
            }
            JSONObject jsonObject = (JSONObject) this.nestedObject;
            if (jsonObject.has(str)) {
                return jsonObject.getJSONObject(str).getString("manifest");
            }
            return "";
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Turns the fallbackLicenseServers array back into JSON text, or returns null when that key is
     * absent; a missing dash object throws JSONException.
     */
    public String getFallbackLicenseServers() throws JSONException {
        JSONObject dash = ((JSONObject) this.nestedObject).getJSONObject("dash");
        if (dash.has("fallbackLicenseServers")) {
            return dash.getJSONArray("fallbackLicenseServers").toString();
        }
        return null;
    }

    /**
     * Appends one Chapter per entry to the given list and returns that same list. A missing title
     * or startTime becomes "" so one bad field does not stop the list; with no chapters key the
     * list comes back unchanged.
     */
    public ArrayList addChapters(ArrayList chapterList) throws JSONException {
        JSONArray jSONArray = ((JSONObject) this.nestedObject).optJSONArray("chapters");
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String title;
                try {
                    title = jSONObject.getString("title");
                } catch (JSONException e) {
                    Log.getStackTraceString(e);
                    title = "";
                }
                String startTime;
                try {
                    startTime = jSONObject.getString("startTime");
                } catch (Exception e3) {
                    Log.getStackTraceString(e3);
                    startTime = "";
                }
                chapterList.add(new Chapter(title, startTime));
            }
        }
        return chapterList;
    }

    /**
     * Appends one Caption per entry and returns the same list, or null when list is null or
     * captions is absent. captionName is optional and stays null, isDefault defaults to false, but
     * url, lang and label are required; a missing one throws unchecked after earlier entries were
     * already added to the list.
     */
    public ArrayList addCaptions(ArrayList list) throws JSONException {
        try {
            if (list == null) {
                return null;
            }
            JSONArray jSONArray = ((JSONObject) this.nestedObject).optJSONArray("captions");
            if (jSONArray == null) {
                return null;
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                boolean isDefault = jSONObject.optBoolean("isDefault", false);
                String captionName = null;
                try {
                    captionName = jSONObject.getString("captionName");
                } catch (JSONException e) {
                    Log.getStackTraceString(e);
                }
                list.add(new Caption(jSONObject.getString("url"), jSONObject.getString("lang"), jSONObject.getString("label"), Boolean.valueOf(isDefault), captionName));
            }
            return list;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the PlayerOption from this JSON. playerConfig.options, or an empty object, gets the
     * embedInfoOptions entries written over it, and each setting then falls back to the default
     * passed to its opt call. Posters, chapters and captions come from the top-level object,
     * duration in seconds becomes milliseconds, and a null or empty previewUrl is replaced by
     * scrubbingPreviewUrl. JSONException is rethrown unchecked.
     */
    public PlayerOption buildMediaInfo(String videoId, HashMap embedInfoOptions, String previewUrl, Posters defaultPosterObj) throws JSONException {
        long progressMs;
        try {
            JSONObject jsonObject = (JSONObject) this.nestedObject;
            JSONObject tmpConfig = jsonObject.optJSONObject("playerConfig");
            if (tmpConfig == null) {
                tmpConfig = new JSONObject();
            }
            JSONObject playerOptions = tmpConfig.optJSONObject("options");
            if (playerOptions == null) {
                playerOptions = new JSONObject();
            }
            // apply embed info overrides
            if (embedInfoOptions != null) {
                // put replaces keys already present, so the caller's options win over the JSON's;
                // a null value removes the key, so its default applies. When options exists in the
                // JSON, this also changes nestedObject itself.
                Iterator<Map.Entry> entryIterator = embedInfoOptions.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    playerOptions.put(key, value);
                }
            }
            JSONArray playbackSpeedOptionsOrig = playerOptions.optJSONArray("playbackSpeedOptions");
            if (playbackSpeedOptionsOrig == null) {
                playbackSpeedOptionsOrig = new JSONArray();
            }
            ArrayList playbackSpeedOptions = new ArrayList();
            // Each entry goes through toString, so numbers and numeric strings both parse; for
            // example [1, "1.5"] gives 1.0 and 1.5, while a non-numeric entry throws
            // NumberFormatException.
            for (int item = 0; item < playbackSpeedOptionsOrig.length(); item++) {
                playbackSpeedOptions.add(Double.parseDouble(playbackSpeedOptionsOrig.get(item).toString()));
            }

            // getBoolean makes audioOnly required: a missing key throws JSONException, which
            // reaches the caller unchecked through the outer catch.
            boolean isAudioOnly = jsonObject.getBoolean("audioOnly");
            // Save-offline is forced off at API 21 and below whatever the option says; above that
            // it defaults to on.
            Boolean isSaveOfflineEnabled = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP ? Boolean.FALSE : Boolean.valueOf(playerOptions.optBoolean("enableSaveOffline", true));
            String primaryColor = playerOptions.optString("primaryColor", "#FF4081");
            Boolean showTimeText = playerOptions.optBoolean("showTimeText", true);
            Boolean showPlayPauseBtn = playerOptions.optBoolean("showPlayPauseBtn", true);
            Boolean showProgressBar = playerOptions.optBoolean("showProgressBar", true);
            Boolean showSpeedControl = playerOptions.optBoolean("showSpeedControl", true);
            Boolean showQualityControl = playerOptions.optBoolean("showQualityControl", true);
            Boolean showCaptionsControl = playerOptions.optBoolean("showCaptionsControl", true);
            Boolean enableCaptionClickableControl = playerOptions.optBoolean("enableCaptionSearch", true);
            Boolean showFullScreen = playerOptions.optBoolean("showFullScreen", true);
            Boolean showVolume = playerOptions.optBoolean("showVolume", true);
            Boolean showForward = playerOptions.optBoolean("showForward", true);
            Boolean showBackward = playerOptions.optBoolean("showBackward", true);
            Boolean hideControlsOnPause = playerOptions.optBoolean("hideControlsOnPause", false);
            Boolean enableLockControls = playerOptions.optBoolean("enableLockControls", true);
            Boolean enableDoubleTapSkip = playerOptions.optBoolean("enableDoubleTapSkip", true);
            Boolean enableAutoResumeLocal = playerOptions.optBoolean("enableAutoResumeLocal", true);
            Boolean confirmBeforeAutoResume = playerOptions.optBoolean("confirmBeforeAutoResume", true);
            // skipDuration is given in seconds and stored in milliseconds, so the default 10
            // becomes 10000.
            Integer skipDuration = Integer.valueOf(playerOptions.optInt("skipDuration", 10) * 1000);
            Boolean showReplayAtEnd = playerOptions.optBoolean("showReplayAtEnd", true);
            Boolean showPreviewThumbnails = playerOptions.optBoolean("showScrubbingPreview", false);
            Boolean showChapters = playerOptions.optBoolean("showChapters", true);
            Boolean enablePiP = playerOptions.optBoolean("enablePiP", false);
            Boolean enableChromecast = playerOptions.optBoolean("enableChromecast", false);
            Boolean showCastWhenDeviceReady = playerOptions.optBoolean("showCastWhenDeviceReady", false);
            // contributionMode is always false here; no option feeds it.
            Boolean contributionMode = Boolean.FALSE;
            Boolean rememberPlaybackSpeedOnNextVideo = playerOptions.optBoolean("conserveSpeedAcrossSession", false);
            Boolean rememberSubtitlesOnMediaChange = playerOptions.optBoolean("conserveSelectedCaptionLanguage", false);

            ArrayList collapsedControls = new ArrayList();
            JSONArray collapsedControlsOrigArr = playerOptions.optJSONArray("collapseInSettings");
            // feedback and aboutPlayer are appended only when collapseInSettings is non-empty;
            // with an empty or missing array the list stays empty even if enableReportBug is set.
            if (collapsedControlsOrigArr != null && collapsedControlsOrigArr.length() != 0) {
                for (int item = 0; item < collapsedControlsOrigArr.length(); item++) {
                    collapsedControls.add(collapsedControlsOrigArr.getString(item));
                }
                if (playerOptions.optBoolean("enableReportBug", false)) {
                    collapsedControls.add("feedback");
                }
                // ralroniaBranding is read from the top-level object, not from the merged options,
                // and defaults to true.
                if (jsonObject.optBoolean("ralroniaBranding", true)) {
                    collapsedControls.add("aboutPlayer");
                }
            }

            TrackSelection qualityProgressLabel;
            // Custom quality labels need both separator and label; if either key is missing, the
            // JSONException switches to the same default as the no-key branch, separator "•" with
            // labels kbps and MB.
            if (playerOptions.has("qualityTrackLabels")) {
                try {
                    JSONObject playerConfigQualityTrackLabels = playerOptions.getJSONObject("qualityTrackLabels");
                    String separator = (String) playerConfigQualityTrackLabels.get("separator");
                    JSONArray labels = (JSONArray) playerConfigQualityTrackLabels.get("label");
                    ArrayList labelsArr = new ArrayList();
                    for (int item = 0; item < labels.length(); item++) {
                        labelsArr.add(labels.getString(item));
                    }
                    qualityProgressLabel = new TrackSelection(separator, labelsArr);
                } catch (JSONException e) {
                    ArrayList temp = Futures2.toList(new String[]{"kbps", "MB"});
                    qualityProgressLabel = new TrackSelection("•", temp);
                }
            } else {
                ArrayList temp = Futures2.toList(new String[]{"kbps", "MB"});
                qualityProgressLabel = new TrackSelection("•", temp);
            }
            // Caption styles
            CaptionStyle defaultCaptionStyles = null;
            // Caption styles stay null unless captionGlobalStyles is an object. Missing numbers
            // become NaN through optDouble and missing colors become "", and the padding goes
            // through parsePaddingPx in top, right, bottom, left order.
            if (playerOptions.has("captionGlobalStyles")) {
                try {
                    JSONObject captionGlobalStylesConfig = playerOptions.getJSONObject("captionGlobalStyles");
                    String color = captionGlobalStylesConfig.optString("color");
                    String backgroundColor = captionGlobalStylesConfig.optString("backgroundColor");
                    String padding = captionGlobalStylesConfig.optString("padding");
                    float captionMaxFont = (float) captionGlobalStylesConfig.optDouble("captionMaxFont");
                    float captionScaleFactor = (float) captionGlobalStylesConfig.optDouble("captionScaleFactor");
                    float[] paddingArr = parsePaddingPx(padding);
                    float paddingTop = paddingArr[0];
                    float paddingRight = paddingArr[1];
                    float paddingBottom = paddingArr[2];
                    float paddingLeft = paddingArr[3];
                    defaultCaptionStyles = new CaptionStyle(color, backgroundColor, paddingTop, paddingRight, paddingBottom, paddingLeft, captionMaxFont, captionScaleFactor);
                } catch (JSONException e) {
                }
            }
            PlaybackConfig playerConfig = new PlaybackConfig(primaryColor, showTimeText, showPlayPauseBtn, showProgressBar, showSpeedControl, showQualityControl, showCaptionsControl, enableCaptionClickableControl, showFullScreen, showVolume, showForward, showBackward, hideControlsOnPause, enableLockControls, enableDoubleTapSkip, enableAutoResumeLocal, confirmBeforeAutoResume, isSaveOfflineEnabled, skipDuration, showReplayAtEnd, showPreviewThumbnails, showChapters, enablePiP, enableChromecast, showCastWhenDeviceReady, contributionMode, rememberPlaybackSpeedOnNextVideo, rememberSubtitlesOnMediaChange, collapsedControls, playbackSpeedOptions, qualityProgressLabel, defaultCaptionStyles);
            // id and theme are read from the merged options, so embedInfoOptions can set them;
            // both default to "".
            String id = playerOptions.optString("id", "");
            String theme = playerOptions.optString("theme", "");
            final PlaybackStateHolder playerStorage = new PlaybackStateHolder(id, theme, playerConfig);

            // posters stays null when neither the JSON nor defaultPosterObj gives one; the default
            // poster, when given, always goes last. Each JSON entry needs url and an integer
            // height.
            ArrayList posters = null;
            JSONArray postersOrig = jsonObject.optJSONArray("posters");
            if (postersOrig != null) {
                posters = new ArrayList();
                for (int item = 0; item < postersOrig.length(); item++) {
                    String url = postersOrig.getJSONObject(item).getString("url");
                    Integer height = postersOrig.getJSONObject(item).getInt("height");
                    Posters posterObj = new Posters(height, url);
                    posters.add(posterObj);
                }
            }
            if (defaultPosterObj != null && posters != null) {
                posters.add(defaultPosterObj);
            } else if (defaultPosterObj != null) {
                posters = new ArrayList();
                posters.add(defaultPosterObj);
            }

            String title = jsonObject.optString("title");

            // optInt gives 0 for a missing duration; the value is held in a long before
            // multiplying by 1000, so 90 becomes 90000 without int overflow.
            progressMs = jsonObject.optInt("duration");
            Long durationInMs = progressMs * 1000;

            // aspectRatio is NaN when absent.
            Double aspectRatio = jsonObject.optDouble("aspectRatio");
            // Both helpers read the same nestedObject; captions is null rather than empty when the
            // JSON has no captions array.
            ArrayList chapters = addChapters(new ArrayList());
            ArrayList captions = addCaptions(new ArrayList());
            if (previewUrl == null || previewUrl.isEmpty()) {
                previewUrl = jsonObject.optString("scrubbingPreviewUrl", "");
            }

            return new PlayerOption(videoId, title, durationInMs, aspectRatio, isAudioOnly, chapters, captions, posters, playerStorage, previewUrl);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds AudioAttributes from the builder set up through setUsage2 and wraps them; the builder
     * stays held, so later setUsage2 calls affect only the next build.
     */
    public AdTagsOptions getAudioAttributes() {
        return new AdTagsOptions(((AudioAttributes.Builder) this.nestedObject).build());
    }

    /**
     * Checks the held queue item before returning it unchanged: s must be non-null, v may be NaN
     * but not negative, w may be negative but not NaN, and x must be neither NaN nor negative.
     * Each failed check throws IllegalArgumentException.
     */
    public MediaQueueItem validateMediaItem() {
        MediaQueueItem mediaQueueItem = (MediaQueueItem) this.nestedObject;
        if (mediaQueueItem.s == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        if (!Double.isNaN(mediaQueueItem.v) && mediaQueueItem.v < 0.0d) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(mediaQueueItem.w)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        if (Double.isNaN(mediaQueueItem.x) || mediaQueueItem.x < 0.0d) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return mediaQueueItem;
    }

    /**
     * Does nothing, like flush and shutdown below; the held codec is left as it is.
     */
    @Override
    public void start() {

    }

    @Override
    public void flush() {

    }

    @Override
    public void shutdown() {

    }

    /**
     * Passes through to MediaCodec.queueInputBuffer with the offset fixed at 0, so i is the buffer
     * index, i2 the size, j the presentation time in microseconds and i3 the flags.
     */
    @Override
    public void queueInputBuffer2(int i, int i2, long j, int i3) {
        ((MediaCodec) this.nestedObject).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public void queueSecureInputBuffer2(int i, CryptoBuffer cryptoBuffer, long j, int i2) {
        // cryptoBuffer.info must already hold a MediaCodec.CryptoInfo; it is cast and handed over
        // with offset 0, in the same argument order as queueInputBuffer2.
        Object object = cryptoBuffer.info;
        MediaCodec.CryptoInfo cryptoInfo = (MediaCodec.CryptoInfo) object;
        ((MediaCodec) this.nestedObject).queueSecureInputBuffer(i, 0, cryptoInfo, j, i2);
    }

    /**
     * Forwards the parameters unchanged to the held MediaCodec, which applies them while running.
     */
    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) this.nestedObject).setParameters(bundle);
    }

    /**
     * Releases any earlier PlaybackController on the held PlaybackStarter, puts a new one in its
     * place, copies the starter's context, ids and callback plus the response into it, and posts a
     * PlaybackTask to its worker handler. The old controller is released before its reference is
     * dropped.
     */
    @Override
    public void onSuccess(Object object, String response, long j, String url, String message) {
        PlaybackStarter starter = (PlaybackStarter) this.nestedObject;
        PlaybackController playbackController = starter.downloadManager;
        if (playbackController != null) {
            playbackController.release();
        }
        starter.downloadManager = new PlaybackController();
        PlaybackController downloadManager = starter.downloadManager;
        Context context = starter.context;
        String str = starter.playerState;
        String mediaId = starter.mediaId;
        String licenseKey = starter.videoId;
        DownloadCallback callback = starter.callback;
        // The fields are filled and the task posted while holding the controller's lock, so code
        // that locks the same controller sees either none or all of them.
        synchronized (downloadManager) {
            // callbackHandler is bound to the looper of the thread running onSuccess, so that
            // thread must have a looper.
            downloadManager.callbackHandler = new Handler(Looper.myLooper());
            downloadManager.footer = str;
            downloadManager.scrollView = mediaId;
            downloadManager.radioGroup = response;
            downloadManager.layout = context;
            downloadManager.label = licenseKey;
            downloadManager.session = callback;
            ((Handler) downloadManager.workerHandler).post(new PlaybackTask(downloadManager, 0));
        }
    }

    /**
     * Completes the pending result with a Status carrying code i, then tells every progress
     * listener even if the result was already set; a second setResult throws
     * IllegalStateException, which is only logged.
     */
    @Override
    public void onRequestCompleted(String player2, long j,
                                   int i, ResponseInfo responseInfo, long j2, long j3) {
        PendingResult pendingResult = (PendingResult) this.nestedObject;
        boolean z = responseInfo instanceof ResponseInfo;
        try {
            pendingResult.setResult(new StatusResult(new Status(i, null, null, null), 2));
        } catch (IllegalStateException e) {
            Logger logger = CastPlayer.logger;
            Object[] args = new Object[0];
            String message = logger.format("Result already set when calling onRequestCompleted", args);
            Log.e(logger.tag, message, e);
        }
        // CopyOnWriteArrayList iterates over a snapshot, so listeners may add or remove themselves
        // during onResult without ConcurrentModificationException.
        CopyOnWriteArrayList<ProgressListener> progressListeners = pendingResult.listeners.items;
        for (ProgressListener progressListener : progressListeners) {
            progressListener.onResult(player2, j, i, j2, j3);
        }
    }

    /**
     * Same flow as onRequestCompleted, except the status code is always 2103 and the
     * StatusResult's second argument is 1 instead of 2; listeners receive 2103 as well.
     */
    @Override
    public void onRequestReplaced(String player, long j, long j2, long j3) {
        PendingResult pendingResult = (PendingResult) this.nestedObject;
        try {
            pendingResult.setResult(new StatusResult(new Status(2103, null, null, null), 1));
        } catch (IllegalStateException e) {
            Logger logger = CastPlayer.logger;
            Object[] args = new Object[0];
            String message = logger.format("Result already set when calling onRequestReplaced", args);
            Log.e(logger.tag, message, e);
        }
        CopyOnWriteArrayList<ProgressListener> progressListeners = pendingResult.listeners.items;
        for (ProgressListener progressListener : progressListeners) {
            progressListener.onResult(player, j, 2103, j2, j3);
        }
    }

    /**
     * Records one retry as a JSON entry holding metaUrl, statusCode and isCronetEnabled in the
     * shared MultiHolder's secondary list, creating the holder with argument 21 on first use. Adds
     * are made while holding the holder's own lock.
     */
    @Override
    public void onRetry(int i, String str, boolean bl) {
        if (MultiHolder.sharedInstance == null) {
            MultiHolder.sharedInstance = new MultiHolder(21);
        }
        MultiHolder multiHolder = MultiHolder.sharedInstance;
        multiHolder.getClass();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("metaUrl", str);
            jSONObject.put("statusCode", i);
            jSONObject.put("isCronetEnabled", bl);
            synchronized (multiHolder) {
                ((ArrayList) multiHolder.secondary).add(jSONObject);
            }
        } catch (JSONException exception) {
            String message = Log.getStackTraceString(exception);
            String manufacturer = DeviceInfo.manufacturer;
        }
    }

    /**
     * Maps the failure to an error number: status 400 to 499 gives 5127, 500 to 599 gives 5128,
     * and any other status gives 5129 for an IOException and 5126 otherwise. For example 404 gives
     * 5127 even with an IOException, and status 0 with a socket timeout gives 5129. The listener
     * is told only when the starter has one.
     */
    @Override
    public void onFailure(Object appLifecycleRegistry, int i,
                          String image, Exception exception,
                          String url, String message) {
        int errno = 0;
        if (i >= 400 && i < 500) {
            errno = 5127;
        } else if (i >= 500 && i < 600) {
            errno = 5128;
        } else {
            if (exception instanceof IOException) {
                errno = 5129;
            } else {
                errno = 5126;
            }
        }
        String errorMessage = ErrorCodes.getErrorMessage(errno);
        ErrorInfo errorInfo = new ErrorInfo(errorMessage, errno, i);
        DownloadCallback playerListener = ((PlaybackStarter) this.nestedObject).callback;
        if (playerListener != null) {
            playerListener.onDownloadFailed(errorInfo);
        }
    }

    @Override
    public void sendRequest(Object client, Object taskCompletionSource) {
        com.google.android.gms.common.internal.a_2 client2 = (ApiClient) client;
        A3.f_2 completionSource = (A3.f_2) taskCompletionSource;
        // The ResultRequest wraps the completion source and goes into the parcel ahead of the held
        // strings, so nestedObject must be a String[] or the cast fails.
        ResultRequest sessionStartCallback = new ResultRequest(2, completionSource);
        Object nestedObject = this.nestedObject;
        RemoteClient sessionRemoteClient = (RemoteClient) client2.q();
        Parcel parcel = sessionRemoteClient.m0();
        B_2.d(parcel, sessionStartCallback);
        parcel.writeStringArray((String[]) nestedObject);
        sessionRemoteClient.w1(parcel, 7);
    }

    @Override
    public void onLaunchApplication(A3.m_2 taskSource) {
        // nestedObject must be a SessionHolder; its session, not the holder, is what CastSession.h
        // receives along with the action and taskSource.
        SessionHolder holder = (SessionHolder) this.nestedObject;
        String action = "joinApplication";
        CastSession.h(holder.session, action, taskSource);
    }

    /**
     * When z is set, each listener's g receives i shifted by the stream start position; for
     * example a start of 5000 and i of 1200 give 6200. When z is false nothing is sent.
     */
    public void notifyStreamPosition(int i, boolean z) {
        CastController castCallback = (CastController) this.nestedObject;
        if (z) {
            for (M_2 remote_media_client_progress_listener : (HashSet<M_2>) castCallback.listeners) {
                EventListener v4Callback = castCallback.eventListener;
                remote_media_client_progress_listener.g(v4Callback.getStreamStartPosition() + i);
            }
        } else {
            castCallback.getClass();
        }
    }

    /**
     * Turns the seek bar's progress into a stream position and seeks the cast session there, after
     * calling f(true) on every listener. It must run on the main thread and seeks only when the
     * session exists and is connected. The second SeekRequest argument is true only when the
     * session has a media session and the position is at the live edge; for example start 5000 and
     * progress 1200 seek to 6200.
     */
    public void onSeekBarChanged(CastSeekBar castSeekBar) {
        CastController castCallback = (CastController) this.nestedObject;
        castCallback.getClass();
        int progress = castSeekBar.getProgress();
        for (M_2 remote_media_client_progress_listener : (HashSet<M_2>) castCallback.listeners) {
            remote_media_client_progress_listener.f(true);
        }
        Preconditions.checkMainThread();
        CastPlayer mediaSession = castCallback.session;
        if (mediaSession != null && mediaSession.isConnected()) {
            EventListener v4Callback = castCallback.eventListener;
            long streamStart = v4Callback.getStreamStartPosition() + progress;
            boolean det = true;
            boolean isUnset;
            if (mediaSession.hasMediaSession() && v4Callback.isAtLiveEdge(streamStart)) {
                isUnset = det;
            } else {
                isUnset = false;
            }
            SeekRequest googleCastConfig = new SeekRequest(streamStart, isUnset);
            mediaSession.seek(googleCastConfig);
        }
    }

    /**
     * For a view where v(view) is true, moves the view by its full width, makes it transparent and
     * returns true; otherwise returns false and leaves the view alone.
     */
    @Override
    public boolean onViewClick(View view) {
        SwipeDismissBehavior dismissBehavior = (SwipeDismissBehavior) this.nestedObject;
        boolean det = false;
        if (dismissBehavior.v(view)) {

            WeakHashMap viewMap = P_2.a;
            int direction = view.getLayoutDirection();
            // The resolved layout direction of the view decides RTL here, not the device locale.
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                det = true;
            }
            int i = dismissBehavior.d;
            int viewWidth;
            // The shift is negative when d is 0 in RTL or 1 in LTR and positive otherwise; for
            // example a 300 px wide view with d 1 in LTR moves by -300.
            if ((i == 0 && det) || (i == 1 && !det)) {
                viewWidth = -view.getWidth();
            } else {
                viewWidth = view.getWidth();
            }

            P_2.offsetLeftAndRight(view, viewWidth);
            view.setAlpha(0f);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ContextInfo getContext() {
        Pipeline pipeline = (Pipeline) this.nestedObject;
        return pipeline.getContext();
    }

    /**
     * The scope is wrapped in PipelineArgs with a null second argument, so the held Pipeline
     * receives a PipelineArgs rather than the bare scope.
     */
    @Override
    public Object invokeWithContext(Scope scope, Continuation continuation) {
        PipelineArgs type = new PipelineArgs(scope, null);
        Pipeline pipeline = (Pipeline) this.nestedObject;
        return pipeline.invokeWithContext(type, continuation);
    }

    @Override
    public void onFinish() {
    }

    /**
     * Only an exact zero is rejected before the speed is packed as a float extra of the
     * SET_PLAYBACK_SPEED custom action.
     */
    public void setPlaybackSpeed(float f) {
        float f2 = 0.0f;
        if (f == f2) {
            throw new IllegalArgumentException("speed must not be zero");
        }
        float playbackSpeed = f;
        Bundle requestCallback = new Bundle();
        requestCallback.putFloat("android.support.v4.media.session.action.ARGUMENT_PLAYBACK_SPEED", playbackSpeed);
        sendCustomAction2("android.support.v4.media.session.action.SET_PLAYBACK_SPEED", requestCallback);
    }

    /**
     * Sends any custom action through the held TransportControls, but refuses FOLLOW and UNFOLLOW
     * with IllegalArgumentException unless the bundle holds ARGUMENT_MEDIA_ATTRIBUTE; a null
     * bundle counts as missing. All the prepare, play and speed helpers below send through here.
     */
    public void sendCustomAction2(String str, Bundle bundle) {
        String action = "android.support.v4.media.session.action.FOLLOW";
        String action2 = "android.support.v4.media.session.action.UNFOLLOW";
        if (str != null && (str.equals(action) || str.equals(action2)) && (bundle == null || !bundle.containsKey("android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE"))) {
            throw new IllegalArgumentException(StringHelpers.concat3("An extra field android.support.v4.media.session.ARGUMENT_MEDIA_ATTRIBUTE is required for this action ", str, "."));
        }
        MediaController.TransportControls transportControls = (MediaController.TransportControls) this.nestedObject;
        transportControls.sendCustomAction(str, bundle);
    }

    /**
     * Packs query and extras under ARGUMENT_QUERY and ARGUMENT_EXTRAS; null values are stored as
     * null entries, not rejected.
     */
    public void prepareFromSearch(String query, Bundle extras) {
        String queryKey = "android.support.v4.media.session.action.ARGUMENT_QUERY";
        String extrasKey = "android.support.v4.media.session.action.ARGUMENT_EXTRAS";
        String action = "android.support.v4.media.session.action.PREPARE_FROM_SEARCH";
        Bundle bundle = new Bundle();
        bundle.putString(queryKey, query);
        bundle.putBundle(extrasKey, extras);
        sendCustomAction2(action, bundle);
    }

    /**
     * Packs like prepareFromSearch with the id under ARGUMENT_MEDIA_ID; the id is not checked for
     * null or empty.
     */
    public void prepareFromMediaId(String mediaId, Bundle extras) {
        String mediaId2 = "android.support.v4.media.session.action.ARGUMENT_MEDIA_ID";
        String extrasKey = "android.support.v4.media.session.action.ARGUMENT_EXTRAS";
        String action = "android.support.v4.media.session.action.PREPARE_FROM_MEDIA_ID";
        Bundle bundle = new Bundle();
        bundle.putString(mediaId2, mediaId);
        bundle.putBundle(extrasKey, extras);
        sendCustomAction2(action, bundle);
    }

    /**
     * Sends PREPARE with no bundle; the FOLLOW check in sendCustomAction2 does not apply to this
     * action.
     */
    public void prepare() {
        String s = "android.support.v4.media.session.action.PREPARE";
        sendCustomAction2(s, null);
    }

    /**
     * Unlike playFromUri, a null or empty uri is sent on without a check.
     */
    public void prepareFromUri(Uri uri, Bundle extras) {
        String uri1 = "android.support.v4.media.session.action.ARGUMENT_URI";
        String extrasKey = "android.support.v4.media.session.action.ARGUMENT_EXTRAS";
        String action = "android.support.v4.media.session.action.PREPARE_FROM_URI";
        Bundle bundle = new Bundle();
        bundle.putParcelable(uri1, uri);
        bundle.putBundle(extrasKey, extras);
        sendCustomAction2(action, bundle);
    }

    /**
     * Rejects both null and Uri.EMPTY before sending PLAY_FROM_URI with the uri and extras.
     */
    public void playFromUri(Uri uri, Bundle extras) {
        if (uri != null && !Uri.EMPTY.equals(uri)) {
            String uri1 = "android.support.v4.media.session.action.ARGUMENT_URI";
            String bundle = "android.support.v4.media.session.action.ARGUMENT_EXTRAS";
            String action = "android.support.v4.media.session.action.PLAY_FROM_URI";
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable(uri1, uri);
            bundle2.putBundle(bundle, extras);
            sendCustomAction2(action, bundle2);
        } else {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("You must specify a non-empty Uri for playFromUri.");
            throw illegalArgumentException;
        }
    }

    /**
     * Puts a String into the held metadata Bundle and refuses keys that METADATA_KEYS_TYPE lists
     * with a type other than 1; keys not in that map are accepted.
     */
    public void putStringExtra(String str, String str3) {
        Bundle mediaItem = (Bundle) this.nestedObject;
        KeyTypeMap map = MediaMetadataCompat.METADATA_KEYS_TYPE;
        if (map.containsKey(str) && ((Integer) map.getOrDefault(str, null)).intValue() != 1) {
            throw new IllegalArgumentException(StringHelpers.concat3("The ", str, " key cannot be used to put a String"));
        }
        mediaItem.putCharSequence(str, str3);
    }

    /**
     * Sets the builder's usage and returns this for chaining; a usage of 16 is rewritten to 12
     * before setUsage.
     */
    public JsonParser setUsage2(int i) {
        if (i == 16) {
            i = 12;
        }
        AudioAttributes.Builder controlCallback = (AudioAttributes.Builder) this.nestedObject;
        controlCallback.setUsage(i);
        return this;
    }

    /**
     * Alias for setUsage2, with the same rewrite of 16 to 12.
     */
    public JsonParser setAudioUsage(int i) {
        return setUsage2(i);
    }

    public JsonParser(MediaMetadataCompat mediaMetadataCompat) {
        // A copy of the metadata's bundle is held, so later putStringExtra calls do not write into
        // mediaMetadataCompat's own bundle.
        this.nestedObject = new Bundle(mediaMetadataCompat.mBundle);
        Bundle extras = (Bundle) this.nestedObject;
        v_2.B(extras);
    }

    /**
     * Swaps the dialog's inset callback for one built from the new insets: the old one is removed
     * from the behavior's callbacks, a new BottomSheetInsets is stored and bound to the window,
     * and it is added if not already present. Removing first leaves one inset callback per dialog
     * across repeated inset passes. The insets are returned unchanged, so they are not consumed.
     */
    @Override
    public EventOptions onApplyWindowInsets(View view, EventOptions insets) {
        BottomSheetDialog dialog = (BottomSheetDialog) this.nestedObject;
        BottomSheetInsets previous = dialog.edgeToEdgeCallback;
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous);
        }
        (dialog.edgeToEdgeCallback = new BottomSheetInsets(dialog.bottomSheet, insets)).setWindow(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        BottomSheetInsets current = dialog.edgeToEdgeCallback;
        ArrayList callbacks = behavior.callbacks;
        if (!callbacks.contains(current)) {
            callbacks.add(current);
        }
        return insets;
    }

    /**
     * Builds a MediaItem from a parameter map in one of three modes. Offline uses mediaId only;
     * online with otp also takes playbackInfo and derives the media id from it; otherwise a token
     * is used with mediaId, and playbackInfo is derived from that id. URLs and then
     * embedInfoOptions are applied on top, and guard.checkState runs before each write when a
     * guard is set.
     */
    public MediaItem buildPlayerParams() {
        PlayerParamsBuilder builder = new PlayerParamsBuilder();
        Map params = (Map) this.nestedObject;
        // offline must be present: unboxing a missing Boolean throws NullPointerException.
        boolean offline = (Boolean) params.get("offline");
        PlatformCallback guard = builder.guard;
        if (offline) {
            String mediaId = (String) params.get("mediaId");
            if (guard != null) {
                guard.checkState();
            }
            builder.mediaId = mediaId;
            builder.offline = true;
            builder.otp = null;
            builder.playbackInfo = null;
        } else if (params.containsKey("otp") && params.get("otp") != null) {
            String otp = (String) params.get("otp");
            if (guard != null) {
                guard.checkState();
            }
            builder.otp = otp;
            builder.offline = false;
            String playbackInfo = (String) params.get("playbackInfo");
            if (guard != null) {
                guard.checkState();
            }
            builder.playbackInfo = playbackInfo;
            builder.offline = false;
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                if (false) {
                    throw (JSONException) null;
                }
                // A playbackInfo that cannot be read becomes IllegalArgumentException("Invalid
                // playback info"), so callers see a single unchecked error type.
                builder.mediaId = Constants.getMediaId(playbackInfo);
            } catch (UnsupportedEncodingException | JSONException e) {
                Log.getStackTraceString(e);
                throw new IllegalArgumentException("Invalid playback info");
            }
        } else {
            String token = (String) params.get("token");
            if (guard != null) {
                guard.checkState();
            }
            // In this branch the token is stored in the otp field.
            builder.otp = token;
            builder.offline = false;
            String mediaId = (String) params.get("mediaId");
            if (guard != null) {
                guard.checkState();
            }
            builder.mediaId = mediaId;
            try {
                builder.playbackInfo = Constants.createPlaybackInfo(mediaId);
                builder.offline = false;
            } catch (Exception e) {
                // the playback info stays unset when encoding fails
            }
        }
        // With both URLs, both are set; with only mediaUrl, the license URL is passed as null;
        // without mediaUrl, neither is set even if licenseUrl is given.
        if (params.containsKey("mediaUrl") && params.containsKey("licenseUrl") && params.get("mediaUrl") != null
                && params.get("licenseUrl") != null) {
            builder.setMediaUrls((String) params.get("mediaUrl"), (String) params.get("licenseUrl"));
        } else if (params.containsKey("mediaUrl") && params.get("mediaUrl") != null) {
            String mediaUrl = (String) params.get("mediaUrl");
            if (guard != null) {
                guard.checkState();
            }
            builder.setMediaUrls(mediaUrl, null);
        }
        Map options = (Map) params.get("embedInfoOptions");
        if (options != null) {
            if (options.get("preferredCaptionsLanguage") != null) {
                String language = (String) options.get("preferredCaptionsLanguage");
                if (guard != null) {
                    guard.checkState();
                }
                builder.preferredCaptionsLanguage = language;
            }
            if (options.get("startTimeMs") != null || options.get("endTimeMs") != null) {
                // A missing bound gets a default of 0 for the start and Integer.MAX_VALUE for the
                // end; for example only endTimeMs 60000 gives the range 0 to 60000 and sets
                // hasTimeRange.
                int startTimeMs = options.get("startTimeMs") != null ? ((Integer) options.get("startTimeMs")).intValue() : 0;
                int endTimeMs = options.get("endTimeMs") != null ? ((Integer) options.get("endTimeMs")).intValue() : Integer.MAX_VALUE;
                if (guard != null) {
                    guard.checkState();
                }
                builder.startTimeMs = startTimeMs;
                builder.endTimeMs = endTimeMs;
                builder.hasTimeRange = true;
            }
            if (options.get("resumeTimeMs") != null) {
                // Numeric options must be Integer objects; a Long or Double value throws
                // ClassCastException.
                int resumeTimeMs = (Integer) options.get("resumeTimeMs");
                if (guard != null) {
                    guard.checkState();
                }
                builder.resumeTimeMs = resumeTimeMs;
            }
            if (options.get("maxVideoBitrateKbps") != null) {
                int maxVideoBitrateKbps = (Integer) options.get("maxVideoBitrateKbps");
                if (guard != null) {
                    guard.checkState();
                }
                builder.maxVideoBitrateKbps = maxVideoBitrateKbps;
            }
            if (options.get("disableAnalytics") != null) {
                boolean disableAnalytics = (Boolean) options.get("disableAnalytics");
                if (guard != null) {
                    guard.checkState();
                }
                builder.disableAnalytics = disableAnalytics;
            }
            if (options.get("allowAdbDebugging") != null) {
                boolean allowAdbDebugging = (Boolean) options.get("allowAdbDebugging");
                if (guard != null) {
                    guard.checkState();
                }
                builder.allowAdbDebugging = allowAdbDebugging;
            }
            if (options.get("autoplay") != null) {
                boolean autoplay = (Boolean) options.get("autoplay");
                if (guard != null) {
                    guard.checkState();
                }
                builder.autoplay = autoplay;
            }
            if (options.get("forceLowestBitrate") != null) {
                boolean forceLowestBitrate = (Boolean) options.get("forceLowestBitrate");
                if (guard != null) {
                    guard.checkState();
                }
                builder.forceLowestBitrate = forceLowestBitrate;
            }
            if (options.get("forceHighestSupportedBitrate") != null) {
                boolean forceHighestSupportedBitrate = (Boolean) options.get("forceHighestSupportedBitrate");
                if (guard != null) {
                    guard.checkState();
                }
                builder.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            }
            if (options.get("techOverride") != null) {
                // techOverride must arrive as an ArrayList of Strings; it is copied into a new
                // String[].
                String[] techOverride = (String[]) ((ArrayList) options.get("techOverride")).toArray(new String[0]);
                if (guard != null) {
                    guard.checkState();
                }
                builder.techOverride = techOverride == null ? new String[0] : techOverride;
            }
            if (options.get("configMap") != null) {
                HashMap configMap = (HashMap) options.get("configMap");
                if (guard != null) {
                    guard.checkState();
                }
                if (configMap != null) {
                    builder.configMap = configMap;
                }
            }
            if (options.get("customPlayerId") != null) {
                String customPlayerId = (String) options.get("customPlayerId");
                if (guard != null) {
                    guard.checkState();
                }
                builder.customPlayerId = customPlayerId;
            }
            // allowAutoResume can only be switched on here; false or missing leaves the builder's
            // value.
            if (options.get("allowAutoResume") != null && (Boolean) options.get("allowAutoResume")) {
                if (guard != null) {
                    guard.checkState();
                }
                builder.allowAutoResume = true;
            }
        }
        // One last guard check runs even when no option was applied.
        if (guard != null) {
            guard.checkState();
        }
        // The builder is read back field by field, so any field no branch set, such as
        // resumeTimeMs with no option, keeps the builder's default.
        String otp = builder.otp;
        String playbackInfo = builder.playbackInfo;
        String preferredCaptionsLanguage = builder.preferredCaptionsLanguage;
        boolean isOffline = builder.offline;
        String mediaId = builder.mediaId;
        long startTimeMs = builder.startTimeMs;
        long endTimeMs = builder.endTimeMs;
        int resumeTimeMs = builder.resumeTimeMs;
        boolean hasTimeRange = builder.hasTimeRange;
        boolean autoplay = builder.autoplay;
        boolean forceLowestBitrate = builder.forceLowestBitrate;
        boolean forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        int maxVideoBitrateKbps = builder.maxVideoBitrateKbps;
        String[] techOverride = builder.techOverride;
        boolean disableAnalytics = builder.disableAnalytics;
        boolean allowAdbDebugging = builder.allowAdbDebugging;
        boolean allowAutoResume = builder.allowAutoResume;
        String customPlayerId = builder.customPlayerId;
        HashMap configMap = builder.configMap;
        String mediaUrl = builder.mediaUrl;
        String licenseUrl = builder.licenseUrl;
        // mode and strict are never set in this method, so they keep the builder's own values.
        int mode = builder.mode;
        boolean strict = builder.strict;
        return new MediaItem(otp, playbackInfo, preferredCaptionsLanguage, isOffline, mediaId, startTimeMs, endTimeMs,
                resumeTimeMs, hasTimeRange, mode, autoplay, forceLowestBitrate, forceHighestSupportedBitrate,
                maxVideoBitrateKbps, techOverride, disableAnalytics, allowAdbDebugging, allowAutoResume, customPlayerId,
                configMap, null, strict, null, mediaUrl, licenseUrl);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the original Throwable, checked
        // or not, is thrown as it is; the return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }

}
