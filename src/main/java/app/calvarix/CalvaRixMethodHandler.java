/*
 * Stores playback settings and starts media pre-caching for calls from the Dart side, and also
 * builds database helpers. The branch that handles a call is chosen by the kind value fixed at
 * construction, not by the method name. Kind 0 writes the requested playback settings into two
 * private preference files. Any other kind lazily creates the shared CacheManager, builds a
 * metadata URL and starts a MetaFetcher whose PrecacheCallback receives the result. As an
 * OpenHelperFactory, the same object turns a Configuration into a FrameworkOpenHelper, using the
 * context given at construction.
 */
package app.calvarix;

import android.content.Context;
import android.content.SharedPreferences;

import cache.CacheConfig;
import cache.CacheManager;

import callbacks.PrecacheCallback;

import channel.MethodCallHandler;

import checks.ArgChecker;

import db.Configuration;
import db.OpenHelper;
import db.OpenHelperFactory;

import common.Constants;

import app.fetch.MetaFetcher;

import framework.FrameworkOpenHelper;

import java.util.HashMap;
import java.util.Map;

import app.media.MultiHolder;

import app.player2.MediaItem;

import app.player.ErrorRegistry;

import plugin.ClearDrmPlugin;

import result.Result;

import platform.PlatformCallback;

public final class CalvaRixMethodHandler implements MethodCallHandler, OpenHelperFactory {

    /**
     * Shared by both roles: it opens the preference files, seeds the CacheManager, and is handed
     * to every FrameworkOpenHelper this object creates.
     */
    public final Context context;
    /**
     * 0 routes onMethodCall to the settings branch; every other value routes it to the pre-caching
     * branch.
     */
    public final int kind;

    public CalvaRixMethodHandler(Context applicationContext, int index) {
        this.kind = index;
        this.context = applicationContext;
    }

    @Override
    public OpenHelper create(Configuration configuration) {
        // A null name becomes the empty string, so the single length check below rejects null and
        // empty names alike.
        String str = "";
        Context context = this.context;
        ErrorRegistry errorRegistry = configuration.callback;
        // The configuration's callback must be non-null before any helper is built.
        ArgChecker.checkNotNullParameter(errorRegistry, "callback");
        String str2 = configuration.name;
        if (str2 != null) {
            str = str2;
        }
        if (str.length() != 0) {
            FrameworkOpenHelper frameworkOpenHelper = new FrameworkOpenHelper(context, str, errorRegistry, true, true);
            return frameworkOpenHelper;
        }
        // Reached for a null or empty database name, so no helper is returned in that case.
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }

    @Override
    public void onMethodCall(MultiHolder multiHolder, Result result) {

        // A call whose method name does not match its branch's name falls through to break, and
        // its Result gets no reply at all.
        switch (kind) {
            case 0:
                if (multiHolder.primary.equals("applyVdoPlaybackSettings")) {
                    Map<String, Object> vdoPlaybackSettings = (HashMap) multiHolder.secondary;

                    if (vdoPlaybackSettings != null) {
                        // The map must hold an integer under maxBufferMs; a missing key fails when
                        // the null is unboxed.
                        int maxBufferMs = (int) vdoPlaybackSettings.get("maxBufferMs");
                        String vdoPlaybackMode = (String) vdoPlaybackSettings.get("vdoPlaybackMode");
                        // Turns the Dart enum string into a code:
                        // "VdoPlaybackMode.continuePlaybackOnBackPress" gives 2,
                        // "VdoPlaybackMode.continuePlaybackOnAppExit" gives 3, and null or any
                        // other text gives 1.
                        int playbackMode = vdoPlaybackMode != null && vdoPlaybackMode.equals("VdoPlaybackMode.continuePlaybackOnBackPress") ? 2
                                : vdoPlaybackMode != null && vdoPlaybackMode.equals("VdoPlaybackMode.continuePlaybackOnAppExit") ? 3 : 1;

                        Context activityContext = this.context;
                        SharedPreferences prefs = activityContext.getSharedPreferences("com_ralronia_aegis_setting", activityContext.MODE_PRIVATE);

                        // Clear cached download location
                        prefs.edit().putString("VDO_DOWNLOAD_LOCATION", null).apply();

                        // Turns the code back into a stored name, for example 3 is stored as
                        // "CONTINUE_PLAYBACK_ON_APP_EXIT".
                        prefs.edit().putString("VDO_REQUESTED_PLAYBACK_MODE", (playbackMode == 1 ? "DEFAULT" :
                                (playbackMode == 2 ? "CONTINUE_PLAYBACK_ON_BACK_PRESS" :
                                        (playbackMode == 3) ? "CONTINUE_PLAYBACK_ON_APP_EXIT" : null))).apply();
                        // Each put opens its own editor and applies it, so the three writes are
                        // committed one by one and in the background.
                        prefs.edit().putInt("BUFFERING_GOAL_MS", maxBufferMs).apply();

                        // The raw Dart enum string also goes into a second file, which
                        // CalvaRixPlatformView2.b reads to decide whether to stop the player when
                        // the view is torn down.
                        context.getSharedPreferences("com.ralronia.flutter.sharedprefs", context.MODE_PRIVATE).edit()
                                    .putString("vdoPlaybackMode", vdoPlaybackMode).apply();
                    }
                    // Succeeds even when the arguments map was null, in which case nothing was
                    // stored.
                    result.success(null);
                }

                break;
            default:

                Context downloadServiceContext = this.context;

                // The method name must be a String, or this cast throws.
                String method = (String) multiHolder.primary;
                if (method.equals("calvaRixPreCaching")) {

                    Map<String, Object> arguments = (HashMap) multiHolder.secondary;
                    // Without a mediaId nothing is cached, yet the call still succeeds below.
                    if (arguments != null && arguments.containsKey("mediaId")) {
                        String id = (String) arguments.get("mediaId");
                        String mediaItemId = null;
                        String lang = null;
                        if (arguments.containsKey("vdoLanguageCode")) {
                            lang = (String) arguments.get("vdoLanguageCode");
                        }
                        String customPlayerId = null;
                        if (arguments.containsKey("vdoCustomPlayerId")) {
                            customPlayerId = (String) arguments.get("vdoCustomPlayerId");
                        }
                        // -1 marks "no size given", so the CacheConfig keeps its own default size.
                        int cacheSizeInMbs = -1;
                        if (arguments.containsKey("cacheSizeInMb")) {
                            cacheSizeInMbs = (int) arguments.get("cacheSizeInMb");
                        }

                        CacheConfig config = new CacheConfig();
                        if (cacheSizeInMbs != -1) {
                            config.sizeMb = (cacheSizeInMbs);
                        }

                        // lazily created shared instance; the config only applies on first creation
                        ClearDrmPlugin lock = CacheManager.Companion;
                        ArgChecker.checkNotNullParameter(downloadServiceContext, "context");
                        CacheManager instance = CacheManager.instance;
                        // Double-checked creation: the field is read again under the lock, so two
                        // concurrent calls still create only one manager.
                        if (instance == null) {
                            synchronized (lock) {
                                instance = CacheManager.instance;
                                if (instance == null) {
                                    // The manager keeps the application context, not the context
                                    // this handler was given.
                                    Context applicationContext = downloadServiceContext.getApplicationContext();
                                    ArgChecker.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                    instance = new CacheManager(applicationContext);
                                    CacheManager.instance = instance;
                                    CacheManager.config = config;
                                }
                            }
                        }

                        ArgChecker.checkNotNullParameter(id, "mediaId");
                        // For id "abc" and custom player "p1", the path ends in "abc/player/p1"; a
                        // null or empty player id leaves it as ".../abc".
                        String metaUrl = "https://dev.ralronia.com/api/meta/".concat(id);
                        if (customPlayerId != null && customPlayerId.length() != 0) {
                            metaUrl = metaUrl + "/player/" + customPlayerId;
                        }
                        // The fetcher is built from the manager's context, so it uses whichever
                        // context the first pre-cache call stored.
                        MetaFetcher fetcher = new MetaFetcher(instance.context);
                        String[] emptyArray = new String[0];
                        HashMap extras = new HashMap<>();
                        PlatformCallback guard = PlatformCallback.create(null);
                        if (guard != null) {
                            guard.check();
                        }
                        try {
                            mediaItemId = Constants.createPlaybackInfo(id);
                        } catch (Exception ignored) {
                            // the id stays unset when it cannot be derived
                        }
                        if (guard != null) {
                            guard.check();
                        }
                        if (guard != null) {
                            guard.check();
                        }
                        // Starts the fetch with the language, a MediaItem carrying the derived id
                        // (null if derivation failed), and a PrecacheCallback tied to the manager
                        // and the media id.
                        fetcher.start(metaUrl, lang,
                                new MediaItem(null, mediaItemId, null, false, null, 0L, 2147483647L, Integer.MIN_VALUE, true,
                                -1, true, false, false, Integer.MAX_VALUE, emptyArray, false, true, false, null, extras, null,
                                false, lang, null, null), new PrecacheCallback(instance, id, 9, false));
                    }
                    // The reply does not wait for the fetch, and is also sent when no mediaId was
                    // given.
                    result.success(null);
                }

                break;
        }
    }
}
