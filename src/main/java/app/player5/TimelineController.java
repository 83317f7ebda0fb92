/*
 * Serves as a Cast-backed VdoPlaybackController that mirrors a remote media client's state to
 * PlaybackListeners. Through its second constructor it also serves as the plain parameter holder
 * that DialogBuilder fills. In the cast role, the SessionHolder constructor registers a
 * CastSessionCallback with the session manager, attaches the current session's RemoteClient
 * through setRemoteClient, and computes an initial state. updateState() then maps the client's
 * player state onto playbackState and live and notifies listeners. setMedia() resolves a media id
 * and starts an EventBuilder request whose result goes to LoaderCallback, loadFromSession() reuses
 * media the receiver already has, and release2() removes the registrations.
 */
package app.player5;

import caststate.CastMediaState;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import app.fetch.StringHelpers;
import app.player2.MediaItem;
import app.player2.PlaybackListener;
import app.player2.Table;
import app.player2.VdoPlaybackController;
import app.subtitle.SubtitleParseListener;
import app.player3.VideoPlayerHolder;
import tracks.ClientRequest;
import tracks.MetaUtils;
import tracks.RemoteClient;
import loader.EventBuilder;
import session.CastSession;
import castframework.SessionHolder;
import casting.SessionRegistry;
import player.model.ErrorInfo;
import player.model.PlayerOption;
import player.model.Track;
import cast.player.CastSessionCallback;
import cast.player.ListenerNotifier;
import platform.PlatformCallback;
import app.player4.JsonParser;
import j3.Preconditions;
import common.Constants;
import callbacks.LoaderCallback;
import requests.SeekRequest;
import tasks.LoadFailureTask;

import com.google.android.gms.cast.MediaInfo;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimelineController implements VdoPlaybackController {

    /**
     * Both roles reuse these Object fields and cast them to different types. For example,
     * remoteMediaClient holds a RemoteClient in the cast role and a LayoutInflater in the dialog
     * role, and handler holds a main-thread Handler or a positive button label.
     */
    public final Object castContext;
    public Object handler;
    public Object sessionListener;
    public Object trackSelector;
    public Object listenerRef;
    public Object listeners;
    public Object remoteMediaClient;
    public Object currentSession;
    /**
     * In the cast role this is true while the client is not paused, as set by updateState and
     * returned by isFinished. In the dialog role it selects single-choice list rows.
     */
    public boolean live;
    /**
     * In the cast role it is 1 after construction and after stop(), and updateState sets it to a
     * value from 1 to 4. In the dialog role it starts at -1 and is used as the checked list item.
     */
    public int playbackState;
    public Object sessionLiveData;
    public Object playingLiveData;
    public Object loaderThread;
    public Object guard;
    public Object loadCallback;

    @Override
    public Track[] getAvailableTracks() {
        // When a guard exists, its check() runs first; many of the public methods below begin with
        // the same check.
        if (guard != null) ((PlatformCallback) guard).check();
        // Cast playback exposes no tracks, so each call returns a new empty array.
        return new Track[0];
    }

    @Override
    public long getDuration() {
        if (guard != null) ((PlatformCallback) guard).check();
        // Like getCurrentPosition: the client's stream length, else the duration stored in the
        // session, or 0 when there is no session.
        return this.remoteMediaClient != null ? ((RemoteClient) this.remoteMediaClient).getStreamLength() : (this.currentSession == null ? 0 : ((CastMediaState) this.currentSession).duration);
    }

    @Override
    public boolean isPlaying() {
        if (guard != null) ((PlatformCallback) guard).check();
        return false;
    }

    @Override
    public void addListener(PlaybackListener p) {
        // listeners is a CopyOnWriteArraySet, so adding the same listener twice keeps one entry,
        // and updateState can iterate while listeners are added or removed.
        if (guard != null) ((PlatformCallback) guard).check();
        ((CopyOnWriteArraySet)this.listeners).add(p);
    }

    @Override
    public void loadOtp(String otp, SubtitleParseListener subtitleParseListener) {
    }

    @Override
    public boolean isReady() {
        if (guard != null) ((PlatformCallback) guard).check();
        return false;
    }

    @Override
    public player.model.MediaInfo getPlayerError() {
        if (guard != null) ((PlatformCallback) guard).check();
        // Returns the metadata stored in the current CastMediaState, or null while no media state
        // exists.
        return this.currentSession == null ? null : (player.model.MediaInfo) ((CastMediaState) this.currentSession).metadata;
    }

    @Override
    public int getState() {
        if (guard != null) ((PlatformCallback) guard).check();
        return this.playbackState;
    }

    @Override
    public void seekTo(long sec) {
        if (guard != null) ((PlatformCallback) guard).check();
        // Seeks only when a client is attached and reports a media status; otherwise the call has
        // no effect.
        if (this.remoteMediaClient != null && ((RemoteClient) this.remoteMediaClient).getMediaStatus() != null) {
            ((RemoteClient) this.remoteMediaClient).seek(new SeekRequest(sec, false));
        }
    }

    /**
     * Recomputes playbackState and live from the remote client and notifies listeners; without a
     * client nothing changes.
     */
    public void updateState() {
        if (this.remoteMediaClient == null) return;

        int i = ((RemoteClient)this.remoteMediaClient).getPlayerState();
        // The first time the client reports state 2 or 3 for the current media, listeners receive
        // onMediaPrepared. The prepared flag then stops later calls from repeating it.
        if (this.currentSession != null && !((CastMediaState)this.currentSession).prepared && (i == 2 || i == 3)) {
            Iterator iterator = ((CopyOnWriteArraySet)this.listeners).iterator();
            while (iterator.hasNext()) {
                ((PlaybackListener)iterator.next()).onMediaPrepared((MediaItem) ((CastMediaState)this.currentSession).media);
            }
            ((CastMediaState)this.currentSession).prepared = true;
        }

        // Maps the client state onto s: 2 or 3 becomes 3, 4 becomes 2, and anything else becomes
        // 1. A 1 that follows a stored 2 or 3 becomes 4. Example: playbackState is 3 and the
        // client now reports 1, so s becomes 4 and onMediaChanged fires below.
        int clientState = ((RemoteClient)this.remoteMediaClient).getPlayerState();
        int s = 1;
        if (clientState == 2 || clientState == 3) s = 3;
        else if (clientState == 4) s = 2;
        if (s == 1 && (this.playbackState == 2 || this.playbackState == 3)) {
            s = 4;
        }

        // onMediaChanged is sent only on that move to 4, and only when a media state exists.
        if (this.currentSession != null && s == 4) {
            Iterator iterator = ((CopyOnWriteArraySet)this.listeners).iterator();
            while (iterator.hasNext()) {
                ((PlaybackListener)iterator.next()).onMediaChanged((MediaItem) ((CastMediaState)this.currentSession).media);
            }
        }

        boolean l = !((RemoteClient)this.remoteMediaClient).isPaused();
        // onPlaybackStateChanged fires only when the state or the playing flag actually changed,
        // so repeated calls with the same client status stay silent.
        if (this.playbackState != s || this.live != l) {
            this.playbackState = s;
            this.live = l;

            Iterator iterator = ((CopyOnWriteArraySet)this.listeners).iterator();
            while (iterator.hasNext()) {
                ((PlaybackListener)iterator.next()).onPlaybackStateChanged(s, l);
            }
        }

        // Compares the playbackInfo in the receiver's custom data with the current media's and
        // passes the result to playingLiveData. Missing custom data gives null, and equals(null)
        // is false.
        if (this.remoteMediaClient != null && ((RemoteClient)this.remoteMediaClient).hasMediaSession()) {
            MediaInfo c = ((RemoteClient)this.remoteMediaClient).getMediaInfo();
            if (c != null) {
                JSONObject mJsonObject = c.customData;
                String optString = mJsonObject != null ? mJsonObject.optString("playbackInfo") : null;
                if (this.currentSession != null) {
                    ((androidx.lifecycle.B_2)this.playingLiveData).i(((MediaItem) ((CastMediaState)this.currentSession).media).playbackInfo.equals(optString));
                }
            }
        }
    }

    @Override
    public boolean isLive() {
        if (guard != null) ((PlatformCallback) guard).check();
        return false;
    }

    @Override
    public long getCurrentPosition() {
        if (guard != null) ((PlatformCallback) guard).check();
        // Prefers the client's position. With no client it falls back to the position stored in
        // the media state, and to 0 when there is no state either.
        return this.remoteMediaClient != null ? ((RemoteClient) this.remoteMediaClient).getPosition() : (this.currentSession == null ? 0 : ((CastMediaState) this.currentSession).position);
    }

    @Override
    public void stop() {
        if (guard != null) ((PlatformCallback) guard).check();
        // The local state is reset to 1 even when there is no client or the client is not
        // connected.
        this.playbackState = 1;
        if (this.remoteMediaClient != null) {
            RemoteClient client = (RemoteClient) this.remoteMediaClient;
            Preconditions.checkMainThread();
            if (!client.isConnected()) {
                // A disconnected client yields RemoteClient.notConnectedResult() instead of a
                // submitted request.
                RemoteClient.notConnectedResult();
            } else {
                RemoteClient.submit(new ClientRequest(client, 4));
            }
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public PlayerOption getStreamInfo() {
        // Returns the PlayerOption created in the cast constructor.
        return (PlayerOption) this.trackSelector;
    }

    @Override
    public int getVolume() {
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        if (guard != null) ((PlatformCallback) guard).check();
        // Uses the same fallback order as getCurrentPosition, but with the buffered position.
        return this.remoteMediaClient != null ? ((RemoteClient)this.remoteMediaClient).getBufferedPosition() : (this.currentSession == null ? 0 : ((CastMediaState) this.currentSession).bufferedPosition);
    }

    @Override
    public float getPlaybackSpeed() {
        if (guard != null) ((PlatformCallback) guard).check();
        return 1.0f;
    }

    @Override
    public void selectTracks(Track[] trackArr) {
        if (guard != null) ((PlatformCallback) guard).check();
    }

    @Override
    public Table getRenderer() {
        return null;
    }

    @Override
    public void removeListener(PlaybackListener p) {
        if (guard != null) ((PlatformCallback) guard).check();
        ((CopyOnWriteArraySet)this.listeners).remove(p);
    }

    @Override
    public Object getOption(String option) {
        if (guard != null) ((PlatformCallback) guard).check();
        return null;
    }

    @Override
    public Track[] getSelectedTracks() {
        if (guard != null) ((PlatformCallback) guard).check();
        return new Track[0];
    }

    /**
     * Cast constructor. The callback, listener set and handler are created before the session
     * manager registration because setRemoteClient and updateState at the end use them.
     */
    public TimelineController(SessionHolder castContext) {
        this.trackSelector = new PlayerOption();
        this.sessionLiveData = new androidx.lifecycle.B_2();
        this.playingLiveData = new androidx.lifecycle.B_2();
        this.loadCallback = new LoaderCallback(this, 19);
        this.castContext = castContext;
        this.sessionListener = new CastSessionCallback(this);
        this.listeners = new CopyOnWriteArraySet();
        this.handler = new Handler(Looper.getMainLooper());
        // Supplies the guard checked at the start of many methods.
        this.guard = PlatformCallback.create(null);

        castContext.getClass();
        Preconditions.checkMainThread();
        //Подписка на события сессий каста
        CastSessionCallback sessionListener = (CastSessionCallback) this.sessionListener;
        SessionRegistry sessionManager = castContext.sessionManager;
        sessionManager.addListener(sessionListener);

        //Задание удалённого клиента текущей сессии каста
        CastSession session = sessionManager.getCurrentSession();
        RemoteClient client = null;
        if (session != null) {
            Preconditions.checkMainThread();
            client = session.mediaClient;
        }
        // With no current session this passes null. Since remoteMediaClient is still null,
        // setRemoteClient returns at once and attaches nothing.
        setRemoteClient(client);

        // Resets the state to 1 after setRemoteClient, whose own updateState may have changed it,
        // and then recomputes it from the client.
        this.playbackState = 1;
        updateState();
    }

    /**
     * Uses the exception's message, or a fixed fallback text when the message is null or empty;
     * the error's third argument is always -1.
     */
    public static ErrorInfo createError(int i, Exception exc) {
        String message = exc.getMessage();
        if (message == null || message.length() == 0) message = "meta data in bad format";
        return new ErrorInfo(message, i, -1);
    }

    /**
     * For "dash" it builds a token and substitutes it into the Widevine license URL, returning the
     * manifest and that URL. For "hlse" it returns the manifest with a null URL. A null otp, a
     * license URL without the :authToken suffix, or any other type throws
     * IllegalArgumentException.
     */
    public static Pair buildLicenseUrl(String meta, String licenseType, MediaItem media) throws UnsupportedEncodingException, JSONException {
        JsonParser jsonParser = new JsonParser(meta);
        if ("dash".equals(licenseType)) {
            String widevineLicenseUrl = jsonParser.getWidevineLicenseUrl();
            JSONObject jSONObject = new JSONObject();
            String jwt = media.otp;
            // Constants.isJwt decides whether the media's token is sent under "jwt" or "otp", and
            // the media's playbackInfo is added next to it.
            if (jwt != null && Constants.isJwt(jwt)) {
                jSONObject.put("jwt", jwt);
            } else if (jwt != null) {
                jSONObject.put("otp", jwt);
            } else {
                throw new IllegalArgumentException();
            }
            jSONObject.put("playbackInfo", media.playbackInfo);
            // Flags 10 are Base64.URL_SAFE | Base64.NO_WRAP, so the encoded token has no line
            // breaks and can be placed in a URL.
            jwt = Base64.encodeToString(jSONObject.toString().getBytes("UTF-8"), 10);
            // replace swaps every occurrence of :authToken, and the endsWith check ensures there
            // is at least the trailing one.
            if (widevineLicenseUrl == null || jwt == null || !widevineLicenseUrl.endsWith(":authToken")) {
                throw new IllegalArgumentException();
            }
            return Pair.create(jsonParser.getManifest(licenseType), widevineLicenseUrl.replace(":authToken", jwt));
        } else if ("hlse".equals(licenseType)) {
            return Pair.create(jsonParser.getManifest(licenseType), null);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Walks the "tech" array in order and returns the first supported entry. "dash" qualifies only
     * if dash.licenseServers has a com.widevine.alpha string, "hlse" always qualifies, and no
     * match gives null. Example: with tech ["dash","hlse"] and no licenseServers, the dash lookup
     * throws, the exception is swallowed, and "hlse" is returned. A null input or a missing "tech"
     * array throws JSONException.
     */
    public static String pickLicenseType(String meta) throws JSONException {
        if (meta == null) throw new JSONException("null not allowed");
        JSONObject jSONObject = new JSONObject(meta);

        JSONArray jSONArray = jSONObject.getJSONArray("tech");
        String[] objArr = new String[jSONArray.length()];
        for (int i = 0; i < jSONArray.length(); i++) objArr[i] = jSONArray.getString(i);
        Log.d("CastCalvaRix", Arrays.toString(objArr));

        int length = objArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // The meta parameter is reused to hold the result; reaching the end of the array
                // means no supported type was found.
                meta = null;
                break;
            }
            String str = objArr[i];
            if ("dash".equals(str)) {
                try {
                    // getString throws on a missing key instead of returning null, so the empty
                    // catch below is what skips dash entries without a Widevine server.
                    if (jSONObject.getJSONObject("dash")
                            .getJSONObject("licenseServers")
                            .getString("com.widevine.alpha") != null) {
                        meta = "dash";
                        break;
                    }
                } catch (JSONException e) {
                }
            } else if ("hlse".equals(str)) {
                meta = "hlse";
                break;
            }
            i++;
        }
        return meta;
    }

    @Override
    public void setMedia(MediaItem media) {
        if (guard != null) ((PlatformCallback) guard).check();

        // Without a remote client the request is only logged. Otherwise a new CastMediaState
        // becomes current before the id is resolved, so a failure is still reported for that state
        // through a LoadFailureTask posted to the main-thread handler.
        if (((RemoteClient) this.remoteMediaClient) != null) {
            CastMediaState state = new CastMediaState(media);
            this.currentSession = state;
            String videoId;
            try {
                videoId = Constants.getMediaId(media.playbackInfo);
            } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                Log.e("CastCalvaRix", Log.getStackTraceString(e));
                ((Handler)this.handler).post(new LoadFailureTask(this, state, 3));
                return;
            }

            // Any previous loader is stopped first: under its lock its callback is cleared and its
            // thread is told to quit, so the old loader no longer holds the callback.
            if (this.loaderThread != null) {
                EventBuilder loader = (EventBuilder) this.loaderThread;
                synchronized (loader) {
                    loader.callback = null;
                    ((HandlerThread) loader.thread).quit();
                }
            }

            // Starts the metadata request for the resolved id and passes the state created above
            // along with loadCallback.
            this.loaderThread = new EventBuilder(8);
            ((EventBuilder)this.loaderThread).load(StringHelpers.concat("https://media.example/api/meta/", videoId), state, (LoaderCallback)this.loadCallback);
        } else {
            Log.w("CastCalvaRix", "Cannot load, cast session not available");
        }
    }

    /**
     * Moves the session callback from the old client to the new one and recomputes the state;
     * passing the client already attached does nothing. If a VideoPlayerHolder is still reachable
     * through listenerRef, its fragment switches to the cast player or back to the local one, and
     * chromecastStarted or chromecastEnded is logged.
     */
    public void setRemoteClient(RemoteClient client) {
        if (this.remoteMediaClient == client) return;
        if (this.remoteMediaClient != null) {
            CastSessionCallback sessionCallback = (CastSessionCallback) this.sessionListener;
            Preconditions.checkMainThread();
            RemoteClient mediaClient = ((RemoteClient)this.remoteMediaClient);
            if (sessionCallback != null) mediaClient.progressListeners.remove(sessionCallback);
            ((RemoteClient)this.remoteMediaClient).unregisterCallback((CastSessionCallback)this.sessionListener);
        }

        this.remoteMediaClient = client;
        if (client != null) {
            ((RemoteClient)this.remoteMediaClient).registerCallback((CastSessionCallback)this.sessionListener);
            ((RemoteClient)this.remoteMediaClient).addProgressListener((CastSessionCallback)this.sessionListener);
            updateState();
            // listenerRef is held as a WeakReference here; when it is missing or cleared, the UI
            // switch and the log event are skipped.
            if (this.listenerRef == null || ((WeakReference)this.listenerRef).get() == null) {
                return;
            }
            VideoPlayerHolder listener = (VideoPlayerHolder)((WeakReference)this.listenerRef).get();

            if (listener.fragment.showControls) {
                TimelineController switchPlayer = listener.fragment.castPlayer;
                // Without a cast player on the fragment, the method returns before logging
                // chromecastStarted.
                if (switchPlayer == null) return;

                listener.fragment.switchPlayer(switchPlayer, false);
                if (listener.fragment.player != null) {
                    // Seeks the cast player to the local player's position so that playback
                    // continues from there.
                    listener.fragment.castPlayer.seekTo(listener.fragment.player.getCurrentPosition());
                }

                listener.fragment.castConnectView.setVisibility(View.VISIBLE);
                listener.fragment.castConnectView.refreshState(true, listener.fragment.playbackInfo, (androidx.lifecycle.B_2) listener.fragment.castPlayer.sessionLiveData);
                listener.fragment.controlView.setVisibility(View.GONE);
            }
            listener.fragment.logEvent("chromecastStarted");
            return;
        } else if (this.listenerRef != null && ((WeakReference)this.listenerRef).get() != null) {
            VideoPlayerHolder listener = (VideoPlayerHolder)((WeakReference)this.listenerRef).get();

            if (listener.fragment.showControls) {
                listener.fragment.switchPlayer(listener.fragment.player, false);
                listener.fragment.castConnectView.refreshState(false, listener.fragment.playbackInfo, null);
                listener.fragment.castConnectView.setVisibility(View.GONE);
                listener.fragment.controlView.setVisibility(View.VISIBLE);
            }
            listener.fragment.logEvent("chromecastEnded");
        }
    }

    @Override
    public void setPlayWhenReady(boolean z) {
        if (guard != null) ((PlatformCallback) guard).check();

        if (((RemoteClient)this.remoteMediaClient) != null) {
            RemoteClient client = (RemoteClient) this.remoteMediaClient;
            // Both branches use the same main-thread and connection checks; only the request code
            // differs, 5 when z is true and 3 when it is false.
            if (z) {
                Preconditions.checkMainThread();
                if (!client.isConnected()) {
                    RemoteClient.notConnectedResult();
                } else {
                    RemoteClient.submit(new ClientRequest(client, 5));
                }
            } else {
                Preconditions.checkMainThread();
                if (!client.isConnected()) {
                    RemoteClient.notConnectedResult();
                } else {
                    RemoteClient.submit(new ClientRequest(client, 3));
                }
            }
        }
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        if (guard != null) ((PlatformCallback) guard).check();
    }

    @Override
    public boolean isFinished() {
        if (guard != null) ((PlatformCallback) guard).check();
        // Returns the playing flag that updateState computes, which is true while the client is
        // not paused.
        return this.live;
    }

    /**
     * Reuses media already loaded on the receiver. It returns true when the client's current
     * MediaInfo custom data has the same playbackInfo as media; it then builds metadata from the
     * "meta" entry and submits request code 7. It returns false when there is no client, no media
     * session or a different item. A metadata failure is posted to listeners as error 3103, and
     * the method still returns true.
     */
    public boolean loadFromSession(MediaItem media) {
        if (guard != null) ((PlatformCallback) guard).check();

        if (this.remoteMediaClient != null) {
            boolean b = false;
            String str = null;
            if (((RemoteClient)this.remoteMediaClient).hasMediaSession()) {
                MediaInfo c = ((RemoteClient)this.remoteMediaClient).getMediaInfo();
                if (c != null) {
                    JSONObject mJsonObject = c.customData;
                    String optString = mJsonObject != null ? mJsonObject.optString("playbackInfo") : null;
                    if (mJsonObject != null) {
                        str = mJsonObject.optString("meta");
                    }
                    // optString returns an empty string for a missing key, so absent playbackInfo
                    // matches only an empty one.
                    b = media.playbackInfo.equals(optString);
                } else {
                    b = false;
                }
            }

            if (b) {
                CastMediaState state = new CastMediaState(media);
                this.currentSession = state;
                try {
                    state.metadata = MetaUtils.buildMetadata(str, media);
                } catch (UnsupportedEncodingException | JSONException | IllegalArgumentException e) {
                    Log.e("CastCalvaRix", Log.getStackTraceString(e));

                    ErrorInfo createError = createError(3103, e);
                    ListenerNotifier listenerNotifier = new ListenerNotifier(this, createError, 0);
                    ((Handler)this.handler).post(listenerNotifier);
                    return true;
                }

                RemoteClient client = (RemoteClient) this.remoteMediaClient;
                Preconditions.checkMainThread();
                if (!client.isConnected()) {
                    RemoteClient.notConnectedResult();
                } else {
                    RemoteClient.submit(new ClientRequest(client, 7));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the session callback from the session manager and from the current client, then
     * clears sessionListener and listenerRef; remoteMediaClient keeps its value.
     */
    public void release2() {
        if (this.guard != null) ((PlatformCallback)this.guard).check();

        SessionHolder castContext = (SessionHolder) this.castContext;
        castContext.getClass();
        Preconditions.checkMainThread();
        SessionRegistry sessionManager = castContext.sessionManager;
        sessionManager.removeListener((CastSessionCallback) this.sessionListener);

        if (this.remoteMediaClient != null) {
            CastSessionCallback cSessionCallback = (CastSessionCallback)this.sessionListener;
            Preconditions.checkMainThread();
            RemoteClient mediaClient = ((RemoteClient)this.remoteMediaClient);
            if (cSessionCallback != null) mediaClient.progressListeners.remove(cSessionCallback);
            ((RemoteClient) this.remoteMediaClient).unregisterCallback((CastSessionCallback)this.sessionListener);
        }
        this.sessionListener = null;
        this.listenerRef = null;
    }

    /**
     * Dialog-parameter constructor: only castContext, playbackState and a LayoutInflater are set,
     * and no session listener is registered.
     */
    public TimelineController(ContextThemeWrapper contextThemeWrapper) {
        this.playbackState = -1;
        this.castContext = contextThemeWrapper;
        // The inflater is obtained from the themed context, so list layouts inflated by
        // DialogBuilder use the dialog theme.
        this.remoteMediaClient = ((LayoutInflater)contextThemeWrapper.getSystemService("layout_inflater"));
    }
}
