/*
 * Adapts one wrapped object to several callback and helper roles. Each constructor stores a
 * delegate, and every method casts that delegate to the type its task needs, so an instance only
 * serves the methods that match what it was built with. The tasks include reading cues from
 * MP4-boxed WebVTT data, keeping language details in SharedPreferences, media-browser messages,
 * route selection, RecyclerView position bookkeeping, a compare-and-set player state, live-stream
 * timing for a cast player, cached DRM properties, notifications, and session and load callbacks.
 * In the cast timing methods, getStreamStartPosition is the origin that position, duration and
 * seekable bounds subtract, and getDuration caps the others.
 */
package common;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.provider.ContentQuery;

import app.media.control.ViewRecycler;

import checks.ArgChecker;

import browser.ServiceCallback;

import routing.GlobalRouter;
import routing.Route;
import routing.RouteController;
import routing.RouteDescriptor;
import routing.RouteProvider;
import routing.RouteSelector;

import app.recyclerview.layout.AdapterUpdate;
import app.recyclerview.layout.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import flow.StateHolder;

import flowsupport.StateHelper;

import datasource.DataSpec;
import loader.LoadErrorAction;
import loader.TransferListener;


import castmodel.MediaMetadata;
import castmodel.MediaQueueItem;
import castmodel.MediaStatus;
import castmodel.MediaStatusInfo;

import session.CastSession;
import session.SessionEvent;
import castframework.SessionHolder;
import session.SessionListener;

import castplayback.CastPlayer;

import app.player.options.VdoControlOverlay;

import playerstate.DefaultState;
import playerstate.PlaybackStateIdle;
import playerstate.PlaybackStateOther;
import playerstate.PlayerState;
import playerstate.PlayingState;

import app.fetch.SectionCallback;
import subtitles.Tracker;

import app.player.ErrorRegistry;

import app.media.EventLogger;

import tasks.ClientCall;

import media.Uuid;

import castservice.ApiClient;
import castservice.PositionEstimator;
import castservice.RemoteClient;
import castservice.ResultRequest;

import parsing.ParserUtils;

import components.Component;

import j3.Preconditions;

import callbacks.Callback;

import app.subtitle.SubtitleParseListener;

import providers.ContextProvider;
import providers.InstanceProvider;

import accessibility.LegacyNodeProvider;
import accessibility.ModernNodeProvider;
import nodeinfo.NodeInfoWrapper;

import webvtt.CueInfoBuilder;
import webvtt.CueParser;

import v0.Cue;

import kotlin.text.Charsets;

import storage.EventDatabase;

import notifications.NotificationBuilder;
import notifications.TextStyle;

import sync.SyncLoadCallback;

import clock.ClockSync;

import android.app.Notification;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.internal.cast.B_2;
import com.ralronia.aegis.cast.internal.CustomExpandedControlsActivity;

import bundling.BundleUtils;

import y0.Assertions;
import y0.ParsableByteArray;
import y0.Provider;
import y0.Util;

import text.Extractor;
import text.Metadata;
import text.Subtitle;
import text.TextRenderer;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a single delegate object and exposes it through several callback interfaces;
 * the constructor that was used decides what the delegate is.
 */
public class EventListener implements TextRenderer, Callback, InstanceProvider, ContentQuery, TransferListener,
        ClientCall, SubtitleParseListener, SessionListener, Component {

    /**
     * Holds the one object every method works on. Each method casts it to the type it expects, so
     * calling a method on an instance built around another kind of object fails with
     * ClassCastException. A null delegate is accepted only where a method checks for it.
     * getDrmInfo replaces the delegate with its own result.
     */
    public Object delegate;

    /** Formats elapsed time given in milliseconds to mm:ss or h:mm:ss. */
    public static final String formatElapsedTime(long timeMs) {
        // Negative inputs are formatted by their size with a leading minus. Integer division
        // truncates toward zero, so -1500 ms becomes 1 second shown after a minus sign, and 999 ms
        // shows as zero seconds.
        if (timeMs >= 0) {
            return DateUtils.formatElapsedTime(timeMs / 1000);
        }
        return "-" + DateUtils.formatElapsedTime(-timeMs / 1000);
    }

    /** Returns the shared instance that wraps the app's preferences. */
    public static EventListener getPrefsInstance(Context context) {
        // Creates the shared instance lazily on the first call and returns it on every later call,
        // whatever context those calls pass. Mode 0 is Context.MODE_PRIVATE.
        if (prefsInstance == null) {
            EventListener listener = new EventListener();
            listener.delegate = context.getSharedPreferences("com_ralronia_aegis", 0);
            prefsInstance = listener;
        }
        return prefsInstance;
    }

    /**
     * Leaves delegate null until a caller sets it, as getPrefsInstance does.
     */
    public EventListener() {}

    @Override
    public void parseSubtitles(byte[] data, int offset, int length, Extractor extractor,
                        Provider provider) {
        // Requires a ParsableByteArray delegate, which the int constructor's default branch
        // creates. delegate.E receives data and offset + length, then reading starts at offset.
        // Top-level boxes are read until no bytes remain. Each box begins with an 8-byte header: a
        // 4-byte size that includes the header, then a 4-byte type.
        ParsableByteArray delegate = (ParsableByteArray) this.delegate;
        delegate.E(offset + length, data);
        delegate.setPosition(offset);
        ArrayList<Cue> cues = new ArrayList<>();
        while (delegate.bytesLeft() > 0) {
            // A trailing fragment shorter than a header fails this assertion instead of being read
            // as a partial box.
            Assertions.c("Incomplete Mp4Webvtt Top Level box header found.", delegate.bytesLeft() >= 8);
            int boxSize = delegate.readInt();
            int boxType = delegate.readInt();
            // 'vttc' box
            if (boxType == 1987343459) {
                // Starts at 8 because position counts bytes from the start of the box, including
                // the header already read. Child atoms are read until their sizes add up to
                // boxSize. Example: a 48-byte box holding two 20-byte atoms moves position from 8
                // to 28 to 48, and the loop stops.
                int position = 8;
                CharSequence cueText = null;
                Cue.Builder cueBackgroundSpan = null;
                while (position < boxSize) {
                    Assertions.c("Incomplete vtt cue box header found.", boxSize - position >= 8);
                    int cueAtomSize = delegate.readInt();
                    int cueAtomType = delegate.readInt();
                    int payloadLength = cueAtomSize - 8;
                    int version = Util.a;
                    // Decodes the atom payload as UTF-8 straight from the backing array at the
                    // current read position. This does not move the position, which is why
                    // skipBytes follows.
                    String boxPayload =
                            new String(delegate.data, delegate.position, payloadLength, Charsets.UTF_8);
                    delegate.skipBytes(payloadLength);
                    position += cueAtomSize;
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (cueAtomType == 1937011815) {
                        // Settings are parsed into a fresh builder, so when several settings atoms
                        // occur, the last one wins.
                        CueInfoBuilder cueBuilder = new CueInfoBuilder();
                        CueParser.parseSettings(boxPayload, cueBuilder);
                        cueBackgroundSpan = cueBuilder.toBuilder();
                    } else if (cueAtomType == 1885436268) {
                        // The text is trimmed before parsing, and a later payload atom replaces
                        // the text of an earlier one.
                        cueText = CueParser.parseText(null, boxPayload.trim(), Collections.emptyList());
                    }
                }
                // A cue box without a text atom still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                // Cues with settings keep their parsed layout and only take the text. Otherwise a
                // cue is built from default settings plus the text.
                if (cueBackgroundSpan != null) {
                    cueBackgroundSpan.text = cueText;
                    cues.add(cueBackgroundSpan.build());
                } else {
                    Pattern cuePattern = CueParser.cuePattern;
                    CueInfoBuilder cueBuilder = new CueInfoBuilder();
                    cueBuilder.text = cueText;
                    cues.add(cueBuilder.toBuilder().build());
                }
            } else {
                // Boxes of other types are skipped whole. boxSize includes the header already
                // read, so 8 is subtracted.
                delegate.skipBytes(boxSize - 8);
            }
        }
        // Every cue found is handed to provider in one Metadata, in box order.
        provider.accept(new Metadata(cues, -9223372036854775807L, -9223372036854775807L));
    }


    /**
     * Save language locally
     */
    public void saveLanguage(String langCode) {
        // Requires an EventLogger delegate whose context is a Context and whose detail is a
        // SectionCallback. ErrorRegistry is first updated with the new code and the detail's
        // language, then activated, and only then is the detail saved.
        EventLogger eventLogger = (EventLogger) this.delegate;
        Context context = (Context) eventLogger.context;

        ErrorRegistry.getInstance(context).update(context, langCode,
                (String) ((SectionCallback) eventLogger.detail).language);
        ErrorRegistry.getInstance(context).activate(context, langCode);
        // The detail is stored as JSON in the shared preferences instance, keyed by its language
        // value, which is the key readLanguageDetail looks up. Direction 1 is stored as "rtl" and
        // any other value as "ltr".
        EventListener prefs = getPrefsInstance(context);
        SectionCallback detail = (SectionCallback) eventLogger.detail;
        JSONObject object = new JSONObject();
        try {
            String language = (String) detail.language;
            object.put("id", (String) detail.id);
            object.put("name", (String) detail.name);
            object.put("language", language);
            object.put("direction", detail.direction == 1 ? "rtl" : "ltr");
            object.put("hash", (String) detail.hash);
            ((SharedPreferences) prefs.delegate).edit().putString(language, object.toString()).apply();
        } catch (JSONException e) {
            // The detail is not saved when it can't be serialized.
        }
    }

    /** Reads a saved language detail; returns null unless its messages are saved too. */
    public SectionCallback readLanguageDetail(String key) {
        // Requires a SharedPreferences delegate, such as the one getPrefsInstance holds. A missing
        // key or malformed JSON returns null. A missing field reads as optString's default instead
        // of failing.
        SharedPreferences prefs = (SharedPreferences) this.delegate;
        SectionCallback detail = null;
        String string = prefs.getString(key, null);
        if (string != null) {
            try {
                JSONObject object = new JSONObject(string);
                String id = object.optString("id");
                String name = object.optString("name");
                String language = object.optString("language");
                String hash = object.optString("hash");
                // Any direction other than "rtl", including a missing one, maps to 0, mirroring
                // how saveLanguage encodes it.
                int direction = "rtl".equals(object.optString("direction")) ? 1 : 0;
                // The detail is returned only if messages for the same language are also stored,
                // under "errors_message" followed by the language. For example, language "fr"
                // needs the key "errors_messagefr".
                String messagesKey = "errors_message" + language;
                if (((SharedPreferences) this.delegate).getString(messagesKey, null) != null) {
                    detail = new SectionCallback(id, name, language, direction, hash);
                }
            } catch (JSONException e) {
                Log.getStackTraceString(e);
                char[] digits = HashUtils.DIGITS;
            }
        }
        return detail;
    }


    // The number selects what kind of object is wrapped.
    public EventListener(int i) {
        // Values other than the five listed get a ParsableByteArray, the delegate parseSubtitles
        // needs. Value 23 leaves delegate null, which buildSelector, close, query and getDrmInfo
        // each handle.
        switch (i) {
            case 8:
                this.delegate = new SparseArray();
                break;
            case 14:
                // API level 26 and above gets ModernNodeProvider and older levels get
                // LegacyNodeProvider. Both receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new ModernNodeProvider(this);
                } else {
                    this.delegate = new LegacyNodeProvider(this);
                }
                break;
            case 20:
                this.delegate = new CopyOnWriteArrayList();
                break;
            case 23:
                this.delegate = null;
                break;
            case 25:
                // Starts the holder at DefaultState, after which setPlayerState accepts any new
                // state.
                this.delegate = new StateHolder(DefaultState.INSTANCE);
                break;
            default:
                this.delegate = new ParsableByteArray();
        }
    }

    public EventListener(Object delegate) {
        this.delegate = delegate;
    }

    public EventListener(Notification notification) {
        // Calling getClass() makes a null notification fail with NullPointerException here rather
        // than at its first use.
        notification.getClass();
        this.delegate = notification;
    }

    public static volatile EventListener cachedInstance;
    /**
     * Set once by getPrefsInstance and reused by every later call.
     */
    public static EventListener prefsInstance;

    public void sendMediaItemRequest(String mediaId, ServiceCallback root, Bundle options)
            throws RemoteException {

        // A null options bundle is replaced so the service version can always be added. The
        // options are then sent as the root hints.
        if (options == null) {
            options = new Bundle();
        }
        options.putInt("extra_service_version", 2);
        Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putParcelable("data_media_session_token",
                BundleUtils.toParcelable(root, MediaSessionCompat.Token.CREATOR));
        data.putBundle("data_root_hints", options);
        // Message code 1 carries the media item id, the session token and the root hints. The
        // delegate must be a Messenger, because sendMessage casts it.
        sendMessage(1, data);
    }

    public void sendMessage(int what, Bundle data) throws RemoteException {
        // Message.obtain takes a message from the global pool. arg1 is always 2, and without data
        // the message carries no bundle.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 2;
        if (data != null) {
            message.setData(data);
        }
        ((Messenger) this.delegate).send(message);
    }

    public void onRoutesChanged(RouteController controller, RouteDescriptor descriptor, ArrayList routes) {
        // Requires a GlobalRouter delegate. An update from the controller of a pending route
        // request turns that request into a selection. An update from the selected route's
        // controller refreshes that route's descriptors. Updates from any other controller are
        // ignored.
        GlobalRouter router = (GlobalRouter) this.delegate;
        // A pending request that receives a null descriptor stays pending.
        if (controller == router.requestedController && descriptor != null) {
            RouteProvider provider = router.requestedRoute.provider;
            String id = descriptor.getId();
            String uniqueId = router.assignRouteUniqueId(provider, id);
            Route route = new Route(provider, id, uniqueId, false);
            route.maybeUpdateDescriptor(descriptor);
            if (router.selectedRoute == route) {
                return;
            }
            // Selects with reason 3, passing the previously requested route and the route list.
            // The pending fields are cleared only after this call, so they are still set while
            // selectRouteInternal runs.
            router.selectRouteInternal(router, route, router.requestedController, 3, router.requestedRoute, routes);
            router.requestedRoute = null;
            router.requestedController = null;
        } else if (controller == router.selectedController) {
            if (descriptor != null) {
                router.updateRouteDescriptor(router.selectedRoute, descriptor);
            }
            // Dynamic descriptors are refreshed even when descriptor is null.
            router.selectedRoute.updateDynamicDescriptors(routes);
        }
    }

    public boolean onCommand(int commandCode, int extras, Bundle cb) {
        // Reports every command as not handled.
        return false;
    }

    public ViewHolder findViewHolderForPosition(int position) {
        // Scans attached children through delegate.x. A holder matches when it is non-null,
        // holder.j() is false and holder.u equals position. A match whose holder.s appears in
        // delegate.x.w is only remembered, and scanning continues. The first match absent from
        // that list ends the scan. If the remembered match is still in that list at the end, the
        // method returns null.
        RecyclerView delegate = (RecyclerView) this.delegate;
        int childCount = delegate.x.k();
        ViewHolder viewHolder = null;
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerView.L(delegate.x.j(i));
            if (holder != null && !holder.j() && holder.u == position) {
                if (!((ArrayList) delegate.x.w).contains(holder.s)) {
                    viewHolder = holder;
                    break;
                } else {
                    viewHolder = holder;
                }
            }
        }
        if (viewHolder == null) {
            return null;
        }
        if (((ArrayList) delegate.x.w).contains(viewHolder.s)) {
            if (RecyclerView.Q0) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
            }
            return null;
        }
        return viewHolder;
    }

    public void offsetPositionRecordsForMove(int from, int to) {
        // Two passes apply the same shift, first to attached children and then to the recycler's
        // cached views. The holder whose u equals from gets offset to - from, and the others
        // inside the range get one step back toward the gap. Example, from 2 to 5: the holder at 2
        // gets +3, and holders with u 3, 4 and 5 get -1.
        RecyclerView delegate = (RecyclerView) this.delegate;
        int childCount = delegate.x.k();
        int start, end, inBetweenOffset;
        // Both range bounds are inclusive. Moving backward, for example from 5 to 2, gives the
        // range [2, 5], with -3 for the moved holder and +1 for the rest.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerView.L(delegate.x.j(i));
            if (holder != null) {
                int position = holder.u;
                if (position >= start && position <= end) {
                    if (RecyclerView.Q0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder);
                    }
                    if (holder.u == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(inBetweenOffset, false);
                    }
                    // Set for each attached holder that was shifted. Shifting a cached holder does
                    // not set it.
                    delegate.w0.f = true;
                }
            }
        }
        ViewRecycler recycler = delegate.u;
        int cacheStart, cacheEnd, cacheOffset;
        if (from < to) {
            cacheStart = from;
            cacheEnd = to;
            cacheOffset = -1;
        } else {
            cacheStart = to;
            cacheEnd = from;
            cacheOffset = 1;
        }
        ArrayList cache = (ArrayList) recycler.cachedViews;
        int cachedCount = cache.size();
        for (int i = 0; i < cachedCount; i++) {
            ViewHolder holder = (ViewHolder) cache.get(i);
            if (holder != null) {
                int position = holder.u;
                if (position >= cacheStart && position <= cacheEnd) {
                    if (position == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(cacheOffset, false);
                    }
                    if (RecyclerView.Q0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + holder);
                    }
                }
            }
        }
        // After both passes a layout is requested and delegate.z0 is set;
        // offsetPositionRecordsForInsert ends the same way.
        delegate.requestLayout();
        delegate.z0 = true;
    }

    public void offsetPositionRecordsForInsert(int insertedAt, int count) {
        // Each attached holder that is non-null, not holder.q(), and has u at or after insertedAt
        // gets offset count. Example: inserting 3 items at 4 gives holders with u 4 and 6 an
        // offset of 3 and leaves u 3 alone. Cached holders get the same offset without the
        // holder.q() check.
        RecyclerView delegate = (RecyclerView) this.delegate;
        int childCount = delegate.x.k();
        for (int i = 0; i < childCount; i++) {
            ViewHolder holder = RecyclerView.L(delegate.x.j(i));
            if (holder != null && !holder.q() && holder.u >= insertedAt) {
                if (RecyclerView.Q0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i + " holder " + holder + " now at position " + (holder.u + count));
                }
                holder.n(count, false);
                delegate.w0.f = true;
            }
        }
        ViewRecycler recycler = delegate.u;
        int cachedCount = ((ArrayList) recycler.cachedViews).size();
        for (int i = 0; i < cachedCount; i++) {
            ViewHolder holder = (ViewHolder) ((ArrayList) recycler.cachedViews).get(i);
            if (holder != null && holder.u >= insertedAt) {
                if (RecyclerView.Q0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i + " holder " + holder + " now at position " + (holder.u + count));
                }
                holder.n(count, false);
            }
        }
        delegate.requestLayout();
        delegate.z0 = true;
    }

    public void offsetPositionRecordsForRemove(int positionStart, int itemCount) {
        RecyclerView delegate = (RecyclerView) this.delegate;
        int childCount = delegate.x.k();
        // The removed range is half-open: positionStart 3 with itemCount 2 covers u values 3 and 4
        // but not 5. Holders after the range are not shifted here.
        int positionEnd = positionStart + itemCount;
        for (int i = 0; i < childCount; i++) {
            View child = delegate.x.j(i);
            ViewHolder holder = RecyclerView.L(child);
            if (holder != null && !holder.q()) {
                int pos = holder.u;
                if (pos >= positionStart && pos < positionEnd) {
                    // Attached holders in the range get flags 2 and 1024 through holder.a and have
                    // c set on their layout params. They stay attached.
                    holder.a(2);
                    holder.a(1024);
                    ((LayoutParams) child.getLayoutParams()).c = true;
                }
            }
        }
        ViewRecycler recycler = delegate.u;
        ArrayList<ViewHolder> cache = (ArrayList) recycler.cachedViews;
        // Walks the cache from the end, so that if recycleCachedViewAt removes entry i, the
        // entries still to visit keep their indices.
        for (int i = cache.size() - 1; i >= 0; i--) {
            ViewHolder holder = cache.get(i);
            if (holder != null) {
                int pos = holder.u;
                if (pos >= positionStart && pos < positionEnd) {
                    holder.a(2);
                    recycler.recycleCachedViewAt(i);
                }
            }
        }
        // Only delegate.A0 is set. Unlike insert and move, no layout is requested here.
        delegate.A0 = true;
    }

    public void dispatchAdapterUpdate(AdapterUpdate updateOp) {
        // Commands 1, 2, 4 and 8 go to four different methods of delegate.E with the same start
        // and count. Any other command is ignored.
        switch (updateOp.cmd) {
            case 1:
                ((RecyclerView) this.delegate).E.Y(updateOp.positionStart, updateOp.itemCount);
                break;
            case 2:
                ((RecyclerView) this.delegate).E.b0(updateOp.positionStart, updateOp.itemCount);
                break;
            case 4:
                ((RecyclerView) this.delegate).E.c0(updateOp.positionStart, updateOp.itemCount);
                break;
            case 8:
                ((RecyclerView) this.delegate).E.a0(updateOp.positionStart, updateOp.itemCount);
                break;
        }
    }


    public PlayerState getPlaybackState() {
        // Reads the raw value through the static field updater. StateHelper.NULL_VALUE marks a
        // stored null and is turned back into null.
        StateHolder stateHolder = (StateHolder) this.delegate;
        stateHolder.getClass();
        Object obj = StateHolder.valueUpdater.get(stateHolder);
        if (obj == StateHelper.NULL_VALUE) {
            return null;
        }
        return (PlayerState) obj;
    }

    public void setPlayerState(PlayerState newState) {
        // Lock-free update: read the current state, choose the value to keep, and retry with
        // compareAndSet until no other thread changed the state in between. After a
        // PlaybackStateOther or DefaultState, any new state wins. After a PlayingState, the new
        // state wins only with a strictly higher priority. After a PlaybackStateIdle, the old
        // state stays. Any other previous state throws NoWhenBranchMatchedException.
        ArgChecker.checkNotNull(newState, "newState");
        StateHolder stateHolder;
        Object expect, update;
        do {
            stateHolder = (StateHolder) this.delegate;
            stateHolder.getClass();
            Object obj = StateHolder.valueUpdater.get(stateHolder);


            if (obj == StateHelper.NULL_VALUE) {
                obj = null;
            }
            PlayerState prevState = (PlayerState) obj;
            boolean useNewValue = true;

            if (prevState instanceof PlaybackStateOther || ArgChecker.areEqual(prevState, DefaultState.INSTANCE)) {
                useNewValue = true;
            } else if (prevState instanceof PlayingState) {
                // Example: a PlayingState of priority 2 is replaced by a new state of priority 3,
                // but kept when the new priority is 2 or lower.
                int prevPriority = prevState.priority;
                int newPriority = newState.priority;
                useNewValue = newPriority > prevPriority;
            } else if (prevState instanceof PlaybackStateIdle) {
                useNewValue = false;
            } else {
                throw new NoWhenBranchMatchedException();
            }

            PlayerState value = useNewValue ? newState : prevState;
            // Both values are mapped back to the NULL_VALUE sentinel, so compareAndSet checks
            // against the same object read at the start of this pass.
            expect = obj == null ? StateHelper.NULL_VALUE : obj;
            update = value == null ? StateHelper.NULL_VALUE : value;
        } while (!stateHolder.compareAndSet(expect, update));
    }


    public long getStreamStartPosition() {
        // Returns zero unless the delegate is a connected CastPlayer on a live stream. Otherwise
        // it uses the first available of the section start time, the stream start time and the
        // approximate position. Position, duration and the seekable bounds all subtract this
        // value, so it acts as their origin.
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer == null || !castPlayer.isConnected() || !((CastPlayer) this.delegate).isLiveStream()) {
            return 0L;
        }
        CastPlayer castPlayer2 = (CastPlayer) this.delegate;
        Long sectionStartTime = getSectionStartTime();
        if (sectionStartTime != null) {
            return sectionStartTime.longValue();
        }
        Long streamStartTime = getStreamStartTime();
        if (streamStartTime != null) {
            return streamStartTime.longValue();
        }
        return castPlayer2.getApproximatePosition();
    }

    public int getCurrentPosition() {
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer != null && castPlayer.isConnected()) {
            CastPlayer castPlayer2 = (CastPlayer) this.delegate;
            // A non-live stream that is playing an ad reports 0.
            if (castPlayer2.isLiveStream() || !castPlayer2.isPlayingAd()) {
                // The position is taken relative to getStreamStartPosition, then clamped into the
                // seekable range when there is one, then into [0, getDuration()]. Example:
                // approximate 125000 with start 100000 gives 25000. A seekable range of 5000 to
                // 20000 turns that into 20000, and a duration of 30000 leaves 20000.
                long offset = castPlayer2.getApproximatePosition() - getStreamStartPosition();
                boolean seekable = castPlayer2.hasSeekableRange();
                int position = (int) offset;
                if (seekable) {
                    position = Math.min(Math.max(position, getSeekableStart()), getSeekableEnd());
                }
                return Math.min(Math.max(position, 0), getDuration());
            }
        }
        return 0;
    }

    public int getDuration() {
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        // Starts at 1 so a disconnected player still yields a positive duration. Non-live media
        // use the stream length, or during an ad the current queue item's mediaInfo.w, with a
        // floor of 1. Live media use the section end from getSectionDuration, then the stream end
        // time, then the approximate position.
        long duration = 1;
        if (castPlayer != null && castPlayer.isConnected()) {
            CastPlayer castPlayer2 = (CastPlayer) this.delegate;
            if (!castPlayer2.isLiveStream()) {
                if (castPlayer2.isPlayingAd()) {
                    MediaQueueItem queueItem = castPlayer2.getCurrentItem();
                    if (queueItem != null) {
                        MediaInfo mediaInfo = queueItem.s;
                        if (mediaInfo != null) {
                            duration = Math.max(mediaInfo.w, 1);
                        }
                    }
                } else {
                    duration = Math.max(castPlayer2.getStreamLength(), 1);
                }
            } else {
                Long sectionDuration = getSectionDuration();
                if (sectionDuration != null) {
                    duration = sectionDuration.longValue();
                } else {
                    Long streamEndTime = getStreamEndTime();
                    duration = streamEndTime != null
                            ? streamEndTime.longValue()
                            : Math.max(castPlayer2.getApproximatePosition(), 1);
                }
            }
        }
        // The result is measured from getStreamStartPosition and is never below 1. Example:
        // section start 60000 and section length 30000 give 90000 - 60000 = 30000. A non-live
        // stream of length 0 gives 1.
        return Math.max((int) (duration - getStreamStartPosition()), 1);
    }

    public int getSeekableStart() {
        // For a live stream with a seekable range, the window starts at the stream start time,
        // taken relative to getStreamStartPosition and clamped into [0, getDuration()]. Every
        // other case gives 0.
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer != null && castPlayer.isConnected()) {
            CastPlayer castPlayer2 = (CastPlayer) this.delegate;
            if (castPlayer2.isLiveStream()) {
                if (!castPlayer2.hasSeekableRange()) {
                    return 0;
                }
                Long streamStartTime = getStreamStartTime();
                // getStreamStartTime still returns null when the media status or its M is null,
                // and this check rejects that case.
                Preconditions.checkNotNull(streamStartTime);
                return Math.min(Math.max((int) (streamStartTime.longValue() - getStreamStartPosition()), 0), getDuration());
            }
        }
        return 0;
    }

    public int getSeekableEnd() {
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        // A non-live or disconnected player can seek up to the full duration. A live stream
        // without a seekable range gives 0.
        if (castPlayer == null || !castPlayer.isConnected() || !((CastPlayer) this.delegate).isLiveStream()) {
            return getDuration();
        }
        if (!((CastPlayer) this.delegate).hasSeekableRange()) {
            return 0;
        }
        Long streamEndTime = getStreamEndTime();
        Preconditions.checkNotNull(streamEndTime);
        // Example: stream end 150000 with start position 100000 gives 50000, which is then capped
        // by getDuration().
        return Math.min(Math.max((int) (streamEndTime.longValue() - getStreamStartPosition()), 0), getDuration());
    }

    public Long getStreamStartTime() {
        // Returns null unless a connected live stream has a seekable range and a media status with
        // M set. The value is computed under the player's lock from the position estimator's own
        // status, which can differ from the one just checked. If the estimator has no status, the
        // result is 0, not null.
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer != null && castPlayer.isConnected() && ((CastPlayer) this.delegate).isLiveStream()
                && ((CastPlayer) this.delegate).hasSeekableRange()) {
            CastPlayer castPlayer2 = (CastPlayer) this.delegate;
            MediaStatus status = castPlayer2.getMediaStatus();
            if (!(status == null || status.M == null)) {
                long time;
                synchronized (castPlayer2.lock) {
                    Preconditions.checkMainThread();
                    PositionEstimator positionEstimator = castPlayer2.positionEstimator;
                    MediaStatus mediaStatus = positionEstimator.mediaStatus;
                    time = 0;
                    if (mediaStatus != null) {
                        MediaStatusInfo mediaStatusInfo = mediaStatus.M;
                        if (mediaStatusInfo != null) {
                            long start = mediaStatusInfo.startTime;
                            // A moving window's start is advanced by the estimator at rate 1.0.
                            // Once the live stream is done, the start is capped at its end time.
                            if (mediaStatusInfo.isMovingWindow) {
                                start = positionEstimator.estimatePosition(1.0d, start, -1);
                            }
                            if (mediaStatusInfo.isLiveDone) {
                                time = Math.min(start, mediaStatusInfo.endTime);
                            } else {
                                time = start;
                            }
                        }
                    }
                }
                return Long.valueOf(time);
            }
        }
        return null;
    }

    public Long getStreamEndTime() {
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer != null && castPlayer.isConnected() && ((CastPlayer) this.delegate).isLiveStream()
                && ((CastPlayer) this.delegate).hasSeekableRange()) {
            CastPlayer castPlayer2 = (CastPlayer) this.delegate;
            MediaStatus status = castPlayer2.getMediaStatus();
            if (status == null || status.M == null) {
                return null;
            }
            long time = 0;
            synchronized (castPlayer2.lock) {
                Preconditions.checkMainThread();
                PositionEstimator positionEstimator = castPlayer2.positionEstimator;
                MediaStatus mediaStatus = positionEstimator.mediaStatus;
                if (mediaStatus != null) {
                    MediaStatusInfo mediaStatusInfo = mediaStatus.M;
                    if (mediaStatusInfo != null) {
                        long end = mediaStatusInfo.endTime;
                        // While the live stream continues, the end time is advanced by the
                        // estimator at rate 1.0. Once it is done, the stored end time is used as
                        // is.
                        time = !mediaStatusInfo.isLiveDone ? positionEstimator.estimatePosition(1.0d, end, -1) : end;
                    }
                }
            }
            return Long.valueOf(time);
        }
        return null;
    }

    public Long getSectionStartTime() {
        MediaMetadata mediaMetadata;
        MediaInfo mediaInfo;
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        // Both metadata lookups repeat the connection check. The section start is returned only
        // when its key is present and either a section duration key is present or the player has a
        // seekable range.
        if (castPlayer != null && castPlayer.isConnected() && ((CastPlayer) this.delegate).isLiveStream()) {
            CastPlayer castPlayer2 = (CastPlayer) this.delegate;
            MediaInfo currentInfo = castPlayer2.getMediaInfo();
            CastPlayer castPlayer3 = (CastPlayer) this.delegate;
            if (castPlayer3 == null || !castPlayer3.isConnected()
                    || (mediaInfo = ((CastPlayer) this.delegate).getMediaInfo()) == null) {
                mediaMetadata = null;
            } else {
                mediaMetadata = mediaInfo.v;
            }
            if (!(currentInfo == null || mediaMetadata == null)) {
                BaseBundle baseBundle = mediaMetadata.t;
                if (baseBundle.containsKey("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA") && (baseBundle.containsKey("com.google.android.gms.cast.metadata.SECTION_DURATION") || castPlayer2.hasSeekableRange())) {
                    MediaMetadata.g("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA", 5);
                    return Long.valueOf(baseBundle.getLong("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA"));
                }
            }
        }
        return null;
    }

    public Long getSectionDuration() {
        MediaMetadata mediaMetadata;
        MediaInfo mediaInfo;
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer != null && castPlayer.isConnected() && ((CastPlayer) this.delegate).isLiveStream()) {
            CastPlayer castPlayer2 = (CastPlayer) this.delegate;
            if (castPlayer2 == null || !castPlayer2.isConnected()
                    || (mediaInfo = ((CastPlayer) this.delegate).getMediaInfo()) == null) {
                mediaMetadata = null;
            } else {
                mediaMetadata = mediaInfo.v;
            }
            if (mediaMetadata != null) {
                BaseBundle baseBundle = mediaMetadata.t;
                if (baseBundle.containsKey("com.google.android.gms.cast.metadata.SECTION_DURATION")) {
                    // Returns the section end, not its length: start plus duration, for example
                    // 60000 + 30000 = 90000. Without a section start the result is null, even when
                    // the duration key is present.
                    Long sectionStartTime = getSectionStartTime();
                    if (sectionStartTime != null) {
                        long longValue = sectionStartTime.longValue();
                        MediaMetadata.g("com.google.android.gms.cast.metadata.SECTION_DURATION", 5);
                        return Long.valueOf(baseBundle.getLong("com.google.android.gms.cast.metadata.SECTION_DURATION") + longValue);
                    }
                }
            }
        }
        return null;
    }

    public Long getStreamDuration() {
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer != null && castPlayer.isConnected() && ((CastPlayer) this.delegate).isLiveStream()) {
            MediaInfo mediaInfo = ((CastPlayer) this.delegate).getMediaInfo();
            if (mediaInfo == null) {
                return null;
            }
            // The value -1 in mediaInfo.E gives null. formatTimestamp uses any other value as a
            // time base.
            long time = mediaInfo.E;
            if (time != -1) {
                return Long.valueOf(time);
            }
        }
        return null;
    }

    public String formatTimestamp(long positionInStream) {
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer == null || !castPlayer.isConnected()) {
            return null;
        }
        CastPlayer castPlayer2 = (CastPlayer) this.delegate;
        boolean useRawPosition = false;
        boolean hasAbsoluteTime = castPlayer2 != null && castPlayer2.isConnected()
                && ((CastPlayer) this.delegate).isLiveStream() && getStreamDuration() != null;
        // Three formats are possible. For a connected live stream with getStreamDuration, that
        // value plus the position is shown as a clock time in the default locale. A live stream
        // without a section start shows the raw position as elapsed time. Anything else shows the
        // position minus getStreamStartPosition. A null or disconnected player gives null.
        if (hasAbsoluteTime) {
            Long streamDuration = getStreamDuration();
            Preconditions.checkNotNull(streamDuration);
            return DateFormat.getTimeInstance().format(new Date(streamDuration.longValue() + positionInStream));
        }
        if (castPlayer2.isLiveStream() && getSectionStartTime() == null) {
            useRawPosition = true;
        }
        if (useRawPosition) {
            return formatElapsedTime(positionInStream);
        }
        return formatElapsedTime(positionInStream - getStreamStartPosition());
    }

    public boolean isAtLiveEdge(long currentPosition) {
        CastPlayer castPlayer = (CastPlayer) this.delegate;
        if (castPlayer == null || !castPlayer.isConnected()) {
            return false;
        }
        CastPlayer castPlayer2 = (CastPlayer) this.delegate;
        // True within 10000 ms of the seekable end, measured in stream time by adding back the
        // start position. Example: seekable end 60000 and start 1000000 give 1060000; current
        // 1055000 is 5000 short, so the result is true. Without a seekable range the result is
        // false.
        return castPlayer2.hasSeekableRange() && (((long) getSeekableEnd()) + getStreamStartPosition()) - currentPosition < 10000;
    }

    /** Reads the DRM properties once and caches them. */
    public JSONObject getDrmInfo() throws UnsupportedSchemeException {
        // The first completed call replaces the delegate with its result, so later calls return
        // the same object. The delegate must be null or a JSONObject beforehand. If the MediaDrm
        // constructor throws UnsupportedSchemeException, nothing is cached and the next call tries
        // again.
        JSONObject cached = (JSONObject) this.delegate;
        if (cached != null) {
            return cached;
        }
        char[] digits = HashUtils.DIGITS;
        MediaDrm drm = new MediaDrm(Uuid.WIDEVINE_UUID);
        String[] properties = {"description", "vendor", "version", "algorithms", "systemId", "securityLevel", "appId",
                "maxHdcpLevel", "hdcpLevel", "maxNumberOfSessions", "numberOfOpenSessions", "oemCryptoApiVersion"};
        JSONObject object = new JSONObject();
        try {
            // Each property is read on its own, so one property that fails only loses its own
            // entry, logged as a stack trace string.
            for (int i = 0; i < 12; i++) {
                String property = properties[i];
                try {
                    object.put(property, drm.getPropertyString(property));
                } catch (JSONException | IllegalArgumentException | IllegalStateException e) {
                    Log.getStackTraceString(e);
                }
            }
            try {
                // The device id is not stored as read. It first passes through HashUtils.digest
                // and then HashUtils.toHex, and a failure only drops this entry.
                object.put("deviceUniqueId",
                        HashUtils.toHex(HashUtils.digest(drm.getPropertyByteArray("deviceUniqueId"))));
            } catch (JSONException | IllegalArgumentException | IllegalStateException | NoSuchAlgorithmException e) {
                Log.getStackTraceString(e);
            }
        } finally {
            // The MediaDrm is released on every path, including exceptions that escape the loop.
            drm.release();
        }
        this.delegate = object;
        return object;
    }

    public RouteSelector buildSelector() {
        // A null delegate gives RouteSelector.EMPTY. Otherwise the delegate list goes both into
        // the bundle under "controlCategories" and to the constructor.
        if (this.delegate == null) {
            return RouteSelector.EMPTY;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", (ArrayList) this.delegate);
        return new RouteSelector(bundle, (ArrayList) this.delegate);
    }

    public Notification buildNotification(Context context, int icon, String message, int titleStringId,
            int maxProgress, int currentProgress, boolean indeterminate, boolean ongoing, boolean showWhen) {
        // Reuses one NotificationBuilder delegate, so each field set here overwrites the previous
        // call's value. A titleStringId of 0 clears the title, a null message clears the big-text
        // style, and the content intent is always cleared.
        NotificationBuilder builder = (NotificationBuilder) this.delegate;
        builder.notification.icon = icon;
        TextStyle style = null;
        builder.setContentTitle(titleStringId == 0 ? null : context.getResources().getString(titleStringId));
        builder.contentIntent = null;
        if (message != null) {
            style = new TextStyle();
            style.bigText = NotificationBuilder.limitLength(message);
        }
        builder.setStyle(style);
        builder.progressMax = maxProgress;
        builder.progress = currentProgress;
        builder.progressIndeterminate = indeterminate;
        builder.setFlag(2, ongoing);
        builder.showWhen = showWhen;
        return builder.build();
    }


    @Override
    public void sendRequest(Object client, Object completionSource) {
        // Wraps the completion source in a ResultRequest and writes it, then the delegate's String
        // array, into a parcel from the remote service, in that order. The parcel is sent with
        // code 5. The delegate must be a String array.
        com.google.android.gms.common.internal.a_2 apiClient = (ApiClient) client;
        A3.f_2 taskCompletionSource = (A3.f_2) completionSource;
        ResultRequest resultRequest = new ResultRequest(0, taskCompletionSource);
        com.google.android.gms.internal.cast.a_2 service = (RemoteClient) apiClient.q();
        Parcel parcel = service.m0();
        B_2.d(parcel, resultRequest);
        parcel.writeStringArray((String[]) this.delegate);
        service.w1(parcel, 5);
    }


    @Override
    public void onSessionDisconnected(SessionEvent sessionEvent) {}
    /**
     * Parsed cues make the overlay's overflow button visible, 0 being View.VISIBLE. onParseError
     * hides it again with 8, View.GONE.
     */
    @Override
    public void onCuesParsed(ArrayList cues) {
        ((VdoControlOverlay)this.delegate).setViewVisibility(((VdoControlOverlay)this.delegate).overflowButton, 0);
    }
    @Override
    public void onSessionRejoined(SessionEvent sessionEvent, String fieldName) {}
    @Override
    public void onFinish() {}
    /**
     * Ending a session finishes the activity held as delegate, whatever the result code.
     */
    @Override
    public void onSessionEnded(SessionEvent sessionEvent, int result) {
        ((CustomExpandedControlsActivity)this.delegate).finish();
    }
    public NodeInfoWrapper getActionAt(int position){
        return null;
    }
    public NodeInfoWrapper getFormatInfo(int trackIndex){
        return null;
    }
    @Override
    public void onSessionResumeFailed(SessionEvent sessionEvent, int value) {}
    @Override
    public void onSessionStartFailed(SessionEvent sessionEvent, int index) {}
    @Override
    public void onLoadStarted(DataSpec dataSpec, long elapsedRealtimeMs, long loadDurationMs, boolean isLast) {}
    @Override
    public void onSessionResumed(SessionEvent sessionEvent, String joinedNameString) {}
    @Override
    public void onSessionStarted(SessionEvent sessionEvent) {}
    @Override
    public void onSessionStopped(SessionEvent sessionEvent, int selectedState) {}
    /**
     * Requires a SyncLoadCallback delegate. The ClockSync flag is read under its lock. If the
     * clock is not yet initialized when the transfer ends, the listener gets an IOException
     * wrapping a ConcurrentModificationException; otherwise onSynced runs.
     */
    @Override
    public void onTransferEnd(DataSpec dataSpec, long startTimeMs, long durationMs) {
        SyncLoadCallback callback = (SyncLoadCallback) this.delegate;
        boolean initialized;
        synchronized (ClockSync.lock) {
            initialized = ClockSync.initialized;
        }
        if (!initialized) {
            IOException error = new IOException(new ConcurrentModificationException());
            callback.listener.onFailure(error);
        } else {
            callback.onSynced();
        }
    }
    /**
     * Records the error code with Tracker before hiding the overflow button.
     */
    @Override
    public void onParseError(int parseError) {
        Tracker.track("error", parseError);
        ((VdoControlOverlay)this.delegate).setViewVisibility(((VdoControlOverlay)this.delegate).overflowButton, 8);
    }
    @Override
    public void onSessionRestored(SessionEvent sessionEvent, boolean isEnabled) {}
    /**
     * A null client is allowed and leaves nothing to release.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }
    /**
     * Queries with the fixed selection "query = ?", so selectionArgs supplies its one value. A
     * null client gives null, and so does a RemoteException, which is also logged as a warning.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }
    /**
     * Builds a new EventDatabase on every call, from the context held by the ContextProvider
     * delegate and the schema version.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextProvider) this.delegate).instance;
        int intValue = Integer.valueOf(EventDatabase.SCHEMA_VERSION);
        return new EventDatabase(intValue, context, "com.google.android.datatransport.events");
    }


    /**
     * Every load error is reported to the listener, and the load is never retried.
     */
    @Override
    public LoadErrorAction onLoadError(DataSpec dataSpec, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ((SyncLoadCallback) this.delegate).listener.onFailure(error);
        return LoadErrorAction.DONT_RETRY;
    }
    /**
     * Parsing goes through ParserUtils.parseToSubtitle, which receives this instance together with
     * data and length.
     */
    @Override
    public Subtitle decodeSubtitle(byte[] data, int offset, int length) {
        return ParserUtils.parseToSubtitle(this, data, length);
    }
    @Override
    public void onLaunchApplication(A3.m_2 taskSource) {
        CastSession.h((CastSession) ((SessionHolder) this.delegate).session, "launchApplication", taskSource);
    }
    @Override
    public int getPriority() {
        return 2;
    }
    /**
     * The delegate must be an Enum array, and its length is the count.
     */
    public int getTrackCount() {
        return ((Enum[]) this.delegate).length;
    }

}
