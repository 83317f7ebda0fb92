/*
 * Drives one playback session through a small state machine and hands player calls to the
 * session's current ContextHolder. The constructor enters state 2 with the given container.
 * setMedia and setState build ContextHolders, and setHolder installs them: it releases an earlier
 * holder whose media differs and starts the preparer only in state 2. Entering a state mapped to 3
 * or 4 releases and clears the holder, and a state mapped to 4 can only move to 4 again. The
 * holder, container, statusView and both handlers are shared by the loading, seeking and teardown
 * paths.
 */
package app.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import platform.PlatformCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

import v0.U_2;

import app.albumart.ShutterView;

import app.fetch.DispatchRunnable;
import app.fetch.ErrorCodes;
import app.fetch.StringHelpers;
import app.player2.CallbackDispatcher;
import app.player2.MediaItem;
import app.player2.PlaybackListener;
import app.player2.SessionSnapshot;
import app.player2.Table;
import app.player2.CalvaRixView;
import app.player2.VdoPlaybackController;
import enums.EnumOrdinals;
import app.subtitle.SubtitleParseListener;
import common.Constants;
import common.EventListener;
import player.model.ErrorInfo;
import player.model.MediaInfo;
import player.model.PlayerOption;
import player.model.Track;

/**
 * Every query forwards to the AbstractCalvaRix kept in holder.supportBackgroundTint. While there
 * is no holder or no player, it returns a fixed default: 0, null, an empty array, Table.EMPTY, 1
 * or 1.0F. All public calls except stop() first pass threadChecker.checkThread().
 */
public final class Player implements VdoPlaybackController {

    public final Context context;
    /**
     * Remembered so that isFinished can report it while no player exists.
     */
    public boolean playWhenReady;
    public final WeakReference surfaceRef;
    /**
     * Starts at 1. setState checks every transition through StateSwitchMap before changing it.
     */
    public int state = 1;
    /**
     * Set by selectTracks. It holds the language of the first type-3 track, or "none" for
     * Track.DISABLED, and stays null until then.
     */
    public String subtitleLanguage = null;
    public String url;
    public final androidx.lifecycle.B_2 lifecycleRegistry = new androidx.lifecycle.B_2();
    public final WeakReference hostRef;
    public final WeakReference parentRef;
    public final CopyOnWriteArraySet listeners;
    public final PlatformCallback threadChecker;
    public final Handler mainHandler;
    /**
     * The constructor posts a delayed runnable here. setMedia and seekTo clear its queue.
     */
    public final Handler delayHandler;
    public final CallbackDispatcher dispatcher;
    public SurfaceContainerLayout container;
    public TextView statusView;
    public ActionCallback pendingOverlay;
    public final U_2 settings;
    /**
     * The current session. It is null before one is installed and after stop or a move into a
     * state mapped to 3 or 4.
     */
    public ContextHolder holder;

    /**
     * Both handlers run on the main looper. setState(2, ...) stores the container, and its null
     * second element means no holder is built yet. A failure there is only logged, so construction
     * still completes. When settings.a() returns 1, a DispatchRunnable with code 9 is posted on
     * delayHandler after 5000 ms.
     */
    public Player(Context context, U_2 settings, SurfaceContainerLayout container, WeakReference hostRef, WeakReference surfaceRef, WeakReference parentRef, CallbackDispatcher dispatcher) {
        this.context = context;
        this.settings = settings;
        this.hostRef = hostRef;
        this.surfaceRef = surfaceRef;
        this.parentRef = parentRef;
        this.dispatcher = dispatcher;
        this.threadChecker = PlatformCallback.create(context);
        this.listeners = new CopyOnWriteArraySet<PlaybackListener>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.delayHandler = new Handler(Looper.getMainLooper());

        try {
            this.setState(2, Pair.create(container, null));
        } catch (Exception e) {
            Log.e("PDelegate", Log.getStackTraceString(e));
        }

        if (settings.a() == 1) {
            this.delayHandler.postDelayed(new DispatchRunnable(this, container, 9), 5000L);
        }
    }

    @Override
    public final void setMedia(MediaItem media) {
        // Media equal to the current holder's returns at once, before the thread check and without
        // touching any view.
        ContextHolder delegate = this.holder;
        if (delegate != null && ((MediaItem) delegate.view).equals(media)) {
            return;
        }

        this.threadChecker.checkThread();
        this.delayHandler.removeCallbacksAndMessages(null);
        this.pendingOverlay = null;
        // The shutter callback's delegate is a CalvaRixView. Its subtitle view becomes visible,
        // it records the new media, drops its queued callbacks and is marked stopped.
        ShutterCallback callback = this.container.shutterCallback;
        if (callback != null) {
            CalvaRixView view = (CalvaRixView) ((EventListener) callback).delegate;
            view.subtitleView.setVisibility(View.VISIBLE);
            view.lastState = media;
            view.mainHandler.removeCallbacksAndMessages(null);
            view.stopped = true;
        }

        View textView = this.statusView;
        if (textView != null) {
            // The status view is hidden and also removed from the container.
            textView.setVisibility(View.GONE);
            this.container.removeView(this.statusView);
        }

        // A holder is built only in state 2, with no snapshot. In states 3 and 4 the new media is
        // not loaded.
        switch (this.state) {
            case 2:
                delegate = new ContextHolder(this.url, media, this.settings, null, this.context, this);
                this.setHolder(delegate);
                break;
            case 3:
                break;
            case 4:
                break;
        }
    }

    /**
     * The transition is checked against the current state's StateSwitchMap entry before assigning.
     * A rejected move throws IllegalStateException with "Transition not allowed: " plus both state
     * names, and leaves state unchanged.
     */
    public final void setState(int nextState, Pair args) {
        String transition = StringHelpers.stateName(this.state) + " -> " + StringHelpers.stateName(nextState);
        int[] stateMap = StateSwitchMap.values;
        switch (stateMap[EnumOrdinals.ordinal(this.state)]) {
            case 2:
            case 3:
                if (nextState == 1) {
                    throw new IllegalStateException(StringHelpers.concat("Transition not allowed: ", transition));
                }
                break;
            case 4:
                if (nextState != 4) {
                    throw new IllegalStateException(StringHelpers.concat("Transition not allowed: ", transition));
                }
                break;
            default:
                break;
        }
        // state is assigned before the entry actions run, so setHolder called from case 2 already
        // sees state 2 and starts preparing.
        this.state = nextState;
        switch (stateMap[EnumOrdinals.ordinal(nextState)]) {
            case 2: {
                // A null args keeps the current container and builds no holder.
                if (args == null) {
                    break;
                }
                this.container = (SurfaceContainerLayout) args.first;
                SessionSnapshot snapshot = (SessionSnapshot) args.second;
                if (snapshot != null) {
                    ContextHolder delegate = new ContextHolder(this.url, snapshot.item, this.settings, snapshot, this.context, this);
                    this.setHolder(delegate);
                }
                break;
            }
            case 3: {
                U_2 player = this.settings;
                // settings.M() runs only when settings.w().a(27) is true. After that the container
                // is dropped, main-handler work is cancelled and the holder is released.
                if (player.w().a(27)) {
                    player.M();
                }

                this.container = null;
                this.mainHandler.removeCallbacksAndMessages(null);
                ContextHolder current = this.holder;
                if (current != null) {
                    current.release();
                }

                this.holder = null;
                break;
            }
            case 4: {
                ContextHolder current = this.holder;
                if (current != null) {
                    current.release();
                }

                this.holder = null;
                break;
            }
            default:
                break;
        }
    }

    /**
     * First shows the shutter. Unless the media is a preview, it then requires ExoPlayer. On
     * failure it logs, posts an ErrorInfo with code 1203 to the main handler and returns without
     * installing the holder. The message comes from the exception, or from the default text for
     * 1203 when the exception has none.
     */
    public final void setHolder(ContextHolder holder) {
        MediaItem media = (MediaItem) holder.view;
        Handler handler = this.mainHandler;
        ShutterCallback callback = this.container.shutterCallback;
        if (callback != null) {
            ShutterView shutter = ((CalvaRixView) ((EventListener) callback).delegate).shutterView;
            shutter.showing = true;
            shutter.invalidate();
        }

        try {
            if (!media.preview) {
                Constants.requireExoPlayer();
            }
        } catch (RuntimeException e) {
            String message = e.getMessage();
            Log.e("CalvaRix", message != null ? message : "ExoPlayer not found");
            String text = message == null ? ErrorCodes.getErrorMessage(1203) : message;
            ErrorInfo error = new ErrorInfo(text, 1203, -1);
            handler.post(new app.download.DispatchRunnable(this, holder, error, 3));
            return;
        }

        // In state 4 the new holder is never stored.
        if (this.state != 4) {
            ContextHolder current = this.holder;
            // An earlier holder is released only when its media differs. One with equal media is
            // replaced without release.
            if (current != null && !((MediaItem) current.view).equals(media)) {
                this.holder.release();
            }

            this.holder = holder;
            if (this.state != 2) {
                char[] chars = Constants.charTable;
            } else {
                // In state 2 a code-11 DispatchRunnable is queued, then the preparer's prepare
                // runs at once on this thread. A failure in prepare is only logged.
                handler.post(new DispatchRunnable(this, holder, 11));

                try {
                    ((LoadSpecPreparer) holder.delegate).prepare(this.context, holder);
                } catch (Exception e) {
                    Log.e("PDelegate", Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public final void removeListener(PlaybackListener listener) {
        // The listener set changes even while no player exists. The player itself is updated only
        // when present.
        this.threadChecker.checkThread();
        if (listener != null) {
            CopyOnWriteArraySet listenerSet = this.listeners;
            if (listenerSet != null) {
                listenerSet.remove(listener);
                ContextHolder current = this.holder;
                if (current != null) {
                    AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
                    if (player != null) {
                        player.removeListener(listener);
                    }
                }
            }
        }
    }

    @Override
    public final void prepare() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                player.prepare();
            }
        }
    }

    @Override
    public final Track[] getAvailableTracks() {
        // Returns the player's getVideoTracks() result. Each call without a player gets a fresh
        // empty array.
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        Track[] tracks;
        if (current == null) {
            tracks = new Track[0];
        } else {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player == null) {
                tracks = new Track[0];
            } else {
                tracks = player.getVideoTracks();
            }
        }

        return tracks;
    }

    @Override
    public final long getDuration() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getDuration();
            }
        }

        return 0L;
    }

    @Override
    public final Object getOption(String key) {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getOption(key);
            }
        }

        return null;
    }

    @Override
    public final void addListener(PlaybackListener listener) {
        this.threadChecker.checkThread();
        if (listener != null) {
            CopyOnWriteArraySet listenerSet = this.listeners;
            if (listenerSet != null) {
                listenerSet.add(listener);
                ContextHolder current = this.holder;
                if (current != null) {
                    AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
                    if (player != null) {
                        player.addListener(listener);
                    }
                }
            }
        }
    }

    @Override
    public final int getVolume() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getVolume();
            }
        }

        return 0;
    }

    @Override
    public final void loadOtp(String otp, SubtitleParseListener listener) {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                player.loadOtp(otp, listener);
            }
        }
    }

    /**
     * Seeking also cancels delayed work and hides and removes the status view, even when there is
     * no player to seek.
     */
    @Override
    public final void seekTo(long position) {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                player.seekTo(position);
            }
        }

        this.delayHandler.removeCallbacksAndMessages(null);
        View textView = this.statusView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
            this.container.removeView(this.statusView);
        }
    }

    @Override
    public final MediaInfo getPlayerError() {
        // Returns the player's selectedCaption field. It is null without a player.
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.selectedCaption;
            }
        }

        return null;
    }

    @Override
    public final long getBufferedPosition() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getBufferedPosition();
            }
        }

        return 0L;
    }

    @Override
    public final Table getRenderer() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getRenderer();
            }
        }

        return Table.EMPTY;
    }

    @Override
    public final boolean isLive() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.isLive();
            }
        }

        return false;
    }

    @Override
    public final boolean isReady() {
        // True once a holder with a stored player exists. The player itself is not queried.
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        return current != null && (AbstractCalvaRix) current.supportBackgroundTint != null;
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                player.setPlaybackSpeed(speed);
            }
        }
    }

    @Override
    public final int getState() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getState();
            }
        }

        return 1;
    }

    @Override
    public final PlayerOption getStreamInfo() {
        // A fresh PlayerOption is returned each time there is no player.
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        PlayerOption option;
        if (current == null) {
            option = new PlayerOption();
        } else {
            VdoPlaybackController player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player == null) {
                option = new PlayerOption();
            } else {
                option = player.getStreamInfo();
            }
        }

        return option;
    }

    @Override
    public final float getPlaybackSpeed() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getPlaybackSpeed();
            }
        }

        return 1.0F;
    }

    @Override
    public final void setPlayWhenReady(boolean play) {
        // The flag is stored before forwarding, so isFinished reports it even without a player.
        this.threadChecker.checkThread();
        this.playWhenReady = play;
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                player.setPlayWhenReady(play);
            }
        }
    }

    /**
     * Reports the play-when-ready flag. It comes from the player when one exists, otherwise from
     * the last setPlayWhenReady value, which is false at start.
     */
    @Override
    public final boolean isFinished() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        boolean play;
        if (current == null) {
            play = this.playWhenReady;
        } else {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            play = player == null ? this.playWhenReady : player.getPlayWhenReady();
        }

        return play;
    }

    /**
     * Only the first type-3 track updates subtitleLanguage. If tracks has no type-3 entry, the
     * previous value stays. Example: a video track followed by type-3 tracks "en" and "fr" records
     * "en".
     */
    @Override
    public final void selectTracks(Track[] tracks) {
        this.threadChecker.checkThread();
        // Remember the chosen text track's language
        for (Track track : tracks) {
            if (track.type == 3) {
                this.subtitleLanguage = track == Track.DISABLED ? "none" : track.language;
                break;
            }
        }

        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                player.selectTracks(tracks);
            }
        }
    }

    @Override
    public final Track[] getSelectedTracks() {
        // Returns the player's getAllTracks() result, or a fresh empty array without a player.
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        Track[] tracks;
        if (current == null) {
            tracks = new Track[0];
        } else {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player == null) {
                tracks = new Track[0];
            } else {
                tracks = player.getAllTracks();
            }
        }

        return tracks;
    }

    @Override
    public final boolean isPlaying() {
        // True only when a player exists and its hasMultipleBitrates() returns true.
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null && player.hasMultipleBitrates()) {
                return true;
            }
        }

        return false;
    }

    /**
     * With a player, only the player's release is called and the holder is kept. With a holder but
     * no player, setMedia is called with that holder's own media.
     */
    @Override
    public final void release() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                player.release();
                return;
            }
        }

        if (current != null) {
            this.setMedia((MediaItem) current.view);
        }
    }

    /**
     * Skips the thread check. It releases and clears the holder without changing state, so a later
     * setMedia in state 2 can build a new one.
     */
    @Override
    public final void stop() {
        ContextHolder current = this.holder;
        if (current != null) {
            current.release();
        }

        this.holder = null;
    }

    /**
     * Returns 0 until a player exists, and again once stop or a state change clears the holder.
     */
    @Override
    public final long getCurrentPosition() {
        this.threadChecker.checkThread();
        ContextHolder current = this.holder;
        if (current != null) {
            AbstractCalvaRix player = (AbstractCalvaRix) current.supportBackgroundTint;
            if (player != null) {
                return player.getCurrentPosition();
            }
        }

        return 0L;
    }
}
