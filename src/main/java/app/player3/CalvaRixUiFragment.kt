/*
 * Hosts a video player screen: it reads whether its player controls are enabled from a styled
 * attribute or a "showControls" argument, and most lifecycle steps below do their player, cast and
 * audio work only when that flag (showControlsFlag) is set. It keeps one local playback controller
 * and one optional cast controller, and switchPlayer moves playback state between them through a
 * rebuilt MediaItem held in initParams. For full screen it moves playerContainer from
 * controlsContainer into a black overlay added to the activity's content view, and moves it back
 * on exit. It also rewrites the player fragment's layout params on orientation changes and applies
 * or restores system UI visibility. Views and controlView are assigned in onViewCreated, and
 * sessionHelper is created in y, so most methods that use them with !! must run after those two.
 */
package app.player3

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.download2.AudioFocusHolder
import app.download2.OfflineDatabase
import app.download3.DrmManager
import control.ControlHost
import app.player.ClickDispatcher
import app.player.ConnectivityViewModel
import telemetry.PlaybackSession
import tracks.RemoteClient
import app.player.options.PlayerObserver
import app.player2.InitializationListener
import app.player2.ListenerAdapter
import app.player2.MediaItem
import app.player2.PlayerEventHandler
import app.player2.TaskRunnable
import app.player2.VdoPlaybackController
import common.Constants as CharTable
import platform.PlatformCallback
import app.player5.TimelineController
import com.ralronia.aegis.R
import com.ralronia.aegis.cast.internal.CastConnectView
import com.ralronia.aegis.player.CalvaRixSupportFragment
import com.ralronia.aegis.ui.view.CalvaRixControlView
import i.j
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Arrays
import fragment.ActivityFragment
import r.c_2

/**
 * Every listener field below is built once with a reference to this fragment and reused for both
 * registration and removal, so each add/remove pair works on the same instance.
 */
open class CalvaRixUiFragment : ActivityFragment() {
    /**
     * otp, playbackInfo and customPlayerId are written to the saved-state bundle in J and read
     * back in onViewCreated; J saves them only when both otp and playbackInfo are non-null.
     */
    @JvmField
    @Volatile
    var otp: String? = null

    @JvmField
    @Volatile
    var playbackInfo: String? = null

    @JvmField
    @Volatile
    var customPlayerId: String? = null
    @JvmField
    var playerController: InitializationListener? = null
    /**
     * Local playback controller; switchPlayer pauses it when the cast controller takes over, and L
     * removes playerStateListener from it.
     */
    @JvmField
    var player: VdoPlaybackController? = null
    @JvmField
    var castPlayer: TimelineController? = null
    /**
     * The controller switchPlayer last selected; switchPlayer compares it by identity, so passing
     * the same instance again does nothing.
     */
    @JvmField
    var currentPlayer: VdoPlaybackController? = null
    /**
     * Weak reference to the shared cast SessionHolder, set in onViewCreated only when the cast
     * availability checks pass; every use checks get() for null first.
     */
    @JvmField
    var castContext: WeakReference<*>? = null
    @JvmField
    var castConnectView: CastConnectView? = null
    @JvmField
    var sessionHelper: PlatformCallback? = null
    /**
     * The player view that attachToFullscreenOverlay and detachFromFullscreenOverlay move between
     * controlsContainer and fullscreenOverlay.
     */
    var playerContainer: RelativeLayout? = null
    @JvmField
    var controlsContainer: RelativeLayout? = null
    @JvmField
    var audioFocusHelper: AudioFocusHolder? = null
    /**
     * Created lazily by createFullscreenOverlay on the first full-screen or G call, and added to
     * the activity content only while full screen is shown.
     */
    @JvmField
    var fullscreenOverlay: LinearLayout? = null
    @JvmField
    var fullscreenListener: ToggleListener? = null
    /**
     * Orientation request in effect when the view was created; setFullscreen(false) restores it.
     */
    var originalOrientation: Int = 0
    /**
     * Layout params of the player fragment's view at creation, used to reset its size when neither
     * landscape nor portrait applies.
     */
    var originalLayoutParams: ViewGroup.LayoutParams? = null
    @JvmField
    var playerFragment: CalvaRixSupportFragment? = null
    @JvmField
    var controlView: CalvaRixControlView? = null
    @JvmField
    var loadingLayout: RelativeLayout? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var subtitleText: TextView? = null
    /**
     * Updated from the configuration in onViewCreated and onConfigurationChanged; G checks it for
     * landscape before attaching the overlay.
     */
    var currentOrientation: Int = 0
    @JvmField
    var analytics: PlaybackSession? = null
    /**
     * Set by G when the player is attached to the overlay.
     */
    var pendingFullscreen = false

    /**
     * Starts true, so N selects offline mode unless this is set to false before N runs.
     */
    @Volatile
    var isSavedOffline = true
    @JvmField
    var initParams: MediaItem? = null
    @JvmField
    var playWhenReady = false
    @JvmField
    var isFullscreen = false
    /**
     * Name of the last full-screen event logged; setFullscreen returns at once when the requested
     * event matches it, so repeated enter or exit calls neither log nor change layout twice.
     */
    var lastFullscreenEvent = ""
    @JvmField
    var showControls = true
    /**
     * Gate for nearly all player, cast, audio and system UI work; it comes from styled attribute
     * index 1 in E or the "showControls" argument in y, and stays true when neither is given.
     */
    var showControlsFlag = true
    /**
     * Marks that the screen was in landscape at creation, or that a landscape configuration change
     * saw a stream with aspect ratio below 1.0; portrait handling in onConfigurationChanged reads
     * it.
     */
    var wasLandscape = false
    @JvmField
    var pendingStart = false
    @JvmField
    var dialog: Dialog? = null
    /**
     * System UI visibility captured in y before any full-screen change; updateSystemUi restores it
     * on exit.
     */
    var savedSystemUiVisibility = 0
    @JvmField
    var pendingRestore = false
    @JvmField
    var castMode = false
    @JvmField
    var mediaId: String? = null
    /**
     * Whether the action bar was showing in y; updateSystemUi only shows it again on exit when
     * this is true.
     */
    var actionBarShowing = false

    /**
     * Registered with the dispatcher in onViewCreated; onDestroyView cancels each callback it
     * holds.
     */
    val lifecycleObserver = BackCallbackHolder(0, this)
    val castStateListener = CastStateWatcher(this)
    val playClickListener = ClickDispatcher(this, 1)
    @JvmField
    val castSessionListener = ToggleCallback(this)
    val fragmentListener = ListenerAdapter(this, 2)
    @JvmField
    val playbackListener = ControlHost(this, 22)
    val stateListener = PlayerMenuListener(this)
    val networkCallback = NetworkStateCallback(this)
    @JvmField
    val playerStateListener = PlayerEventHandler(this, 1)
    val castControlsListener = ConsumerCallback(this, 0)
    @JvmField
    val visibilityListener = ToggleCallback(this)
    @JvmField
    val handlerHelper = ToggleCallback(this)
    @JvmField
    var uiStateListener: VideoPlayerHolder? = VideoPlayerHolder(this)
    val secondaryCastStateListener = CastStateWatcher(this)
    val systemUiListener = SystemUiVisibilityListener(this)
    val castVideoListener = PlayerMenuListener(this)
    val audioFocusListener = AudioFocusCallback(this, 0)

    // region Fragment Lifecycle

    final override fun A() {
        // Removes fragmentListener, which attachPlaybackListener added, and drops the controlView
        // and uiStateListener references; throws if playerFragment was never found.
        X = true
        val playerFragment = this.playerFragment!!
        playerFragment.threadGuard.check()
        playerFragment.q0.remove(fragmentListener)
        controlView = null
        uiStateListener = null
    }

    /**
     * Undoes the view-scoped registrations from onViewCreated: each callback in lifecycleObserver
     * is cancelled and the system UI listener is cleared from the decor view.
     */
    final override fun onDestroyView() {
        X = true
        val lifecycleObserver = this.lifecycleObserver
        for (cancellable in lifecycleObserver.callbacks) {
            cancellable.cancel()
        }
        P().window.decorView.setOnSystemUiVisibilityChangeListener(null)
    }

    final override fun E(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.E(context, attrs, savedInstanceState)

        // Styled attribute index 0 sets showControls, defaulting to true; index 1 changes
        // showControlsFlag only when the attribute is actually present, otherwise the flag keeps
        // its earlier value.
        val typedArray = P().obtainStyledAttributes(attrs, R.styleable.CalvaRixUiFragment)
        showControls = typedArray.getBoolean(0, true)
        if (typedArray.hasValue(1)) {
            val showControlsOriginal = typedArray.getBoolean(1, true)
            // sessionHelper is created here if still missing so that check() below has a value.
            if (sessionHelper == null) {
                sessionHelper =
                    PlatformCallback.create(
                        Q()
                    )
            }
            sessionHelper!!.check()
            showControlsFlag =
                showControlsOriginal //for ui fragment instance
        }
        // The typed array is recycled after both reads; reading from it afterwards is not allowed.
        typedArray.recycle()
    }

    /**
     * Releases the player and cast resources only when showControlsFlag is set and y0.Util.a is 23
     * or less; L does the same release when that value is above 23, so for any given value just
     * one of the two methods runs it. For example, 23 releases here and 24 releases in L.
     */
    final override fun F() {
        X = true
        if (showControlsFlag && y0.Util.a <= 23) {
            val controlView = this.controlView!!
            // The control view's player is detached from its listener, then z0 is called on it,
            // and the reference is cleared so nothing else uses it.
            val exoPlayer = controlView.exoPlayer
            if (exoPlayer != null) {
                exoPlayer.y(controlView.playerListener)
                exoPlayer.z0()
            }
            controlView.exoPlayer = null
            val castPlayer = this.castPlayer
            if (castPlayer != null) {
                (castPlayer.guard as PlatformCallback?)?.check()
                castPlayer.listenerRef = WeakReference(null)
                this.castPlayer!!.release2()
            }
            this.castPlayer = null
            // castStateListener is removed only when the cast context is still reachable; it was
            // added in I.
            val reference = castContext
            if (reference != null && reference.get() != null) {
                (castContext!!.get() as castframework.SessionHolder).removeCastStateListener(castStateListener)
            }
        }
    }

    /**
     * The event is logged before the showControlsFlag check, so it is recorded even when the rest
     * is skipped.
     */
    final override fun G(isInPictureInPictureMode: Boolean) {
        logEvent(if (isInPictureInPictureMode) "pipEnter" else "pipExit")
        if (!showControlsFlag) {
            return
        }
        if (fullscreenOverlay == null) {
            createFullscreenOverlay()
        }
        if (isInPictureInPictureMode) {
            // On entry, if the screen is already landscape with the overlay visible, the method
            // returns here, which also skips the finish check below.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && fullscreenOverlay!!.visibility == View.VISIBLE) {
                return
            }
            attachToFullscreenOverlay()
            pendingFullscreen = true
        } else {
            // On exit, TaskRunnable(this, 3) runs after 200 ms on a Handler bound to the calling
            // thread's looper.
            Handler().postDelayed(TaskRunnable(this, 3), 200L)
        }
        // When h0.c equals CREATED, finish() is called on k(), after either branch above.
        if (h0.c == androidx.lifecycle.m_2.CREATED) {
            k().finish()
        }
    }

    final override fun I() {
        X = true
        playerFragment!!.I()
        if (showControlsFlag) {
            // Casting counts as available only when the UI mode type is not 4, the f3 check
            // returns 0, and getting the shared SessionHolder does not throw; any exception from
            // it disables casting.
            val context = Q()
            val uiModeManager = context.getSystemService("uimode") as UiModeManager
            var castAvailable = uiModeManager.currentModeType != 4 &&
                    f3.e_2.d.b(context, f3.f_2.a_3) == 0
            try {
                castframework.SessionHolder.getSharedInstance(context)
            } catch (e: Exception) {
                castAvailable = false
            }
            if (castAvailable) {
                val reference = castContext
                // The castPlayer == null guard keeps a second controller and a second listener
                // registration from being created while one exists.
                if (reference != null && reference.get() != null && castPlayer == null) {
                    val sharedCastContext = castContext!!.get() as castframework.SessionHolder
                    val newCastPlayer = TimelineController(sharedCastContext)
                    castPlayer = newCastPlayer
                    val uiStateListener = this.uiStateListener
                    (newCastPlayer.guard as PlatformCallback?)?.check()
                    newCastPlayer.listenerRef = WeakReference(uiStateListener)
                    j3.Preconditions.checkMainThread()
                    val sessionManager = sharedCastContext.sessionManager
                    // With an active cast session, switchPlayer picks the cast controller when it
                    // already has a remote media client and the local player otherwise; without a
                    // session, initParams, if set, is loaded into the cast controller.
                    if (sessionManager.getCurrentSession() != null) {
                        val activeCastPlayer = castPlayer!!
                        (activeCastPlayer.guard as PlatformCallback?)?.check()
                        switchPlayer(if (activeCastPlayer.remoteMediaClient != null) castPlayer else player, false)
                    } else {
                        val params = initParams
                        if (params != null) {
                            castPlayer!!.loadFromSession(params)
                        }
                    }
                    j3.Preconditions.checkMainThread()
                    val listener = castStateListener
                    j3.Preconditions.checkNotNull(listener)
                    // A RemoteException while registering the cast state listener is only logged;
                    // the cast controller stays set up without it.
                    try {
                        sharedCastContext.addCastStateListener(listener)
                    } catch (e: RemoteException) {
                        Log.e("CastContext", "Unable to call addCastStateListener", e)
                    }
                }
            }
        }
    }

    final override fun J(savedInstanceState: Bundle) {
        Log.v(LOG_TAG, "onSaveInstanceState called")
        // customPlayerId and initParams are written even when null, as long as otp and
        // playbackInfo are both set.
        if (showControlsFlag && otp != null && playbackInfo != null) {
            savedInstanceState.putString("otp", otp)
            savedInstanceState.putString("playbackInfo", playbackInfo)
            savedInstanceState.putString("customPlayerId", customPlayerId)
            savedInstanceState.putParcelable("vdoInitParams", initParams)
        }
    }

    final override fun onStart() {
        // Throws if y did not create sessionHelper.
        sessionHelper!!.check()
        Log.d(LOG_TAG, "onStart called")
        X = true
        if (showControlsFlag) {
            // The network callback is added only on SDK levels above 21, and L removes it under
            // the same check, so the add and remove pair up.
            if (Build.VERSION.SDK_INT > 21) DrmManager.getInstance(Q())
                .addListener(networkCallback)
            // castControlsListener is passed to k().n here and to k().p in L.
            if (k() != null) {
                k().n(castControlsListener)
            }
        }
    }

    final override fun L() {
        sessionHelper!!.check()
        Log.d(LOG_TAG, "onStop called")
        if (showControlsFlag) {
            if (Build.VERSION.SDK_INT > 21) DrmManager.getInstance(Q())
                .removeListener(networkCallback)
            // On values of y0.Util.a above 23 the release runs here; on 23 or below F does it
            // instead.
            if (y0.Util.a > 23) {
                // release the player here
                val controlView = this.controlView!!
                val exoPlayer = controlView.exoPlayer
                if (exoPlayer != null) {
                    exoPlayer.y(controlView.playerListener)
                    exoPlayer.z0()
                }
                controlView.exoPlayer = null
                val castPlayer = this.castPlayer
                if (castPlayer != null) {
                    (castPlayer.guard as PlatformCallback?)?.check()
                    castPlayer.listenerRef = WeakReference(null)
                    this.castPlayer!!.release2()
                }
                this.castPlayer = null
                val reference = castContext
                if (reference != null && reference.get() != null) {
                    (castContext!!.get() as castframework.SessionHolder).removeCastStateListener(castStateListener)
                }
            }
            if (k() != null) {
                k().p(castControlsListener)
            }
            // Removes playerStateListener from the local player and gives up audio focus through
            // the holder built in onViewCreated.
            val player = this.player
            if (player != null) player.removeListener(playerStateListener)
            audioFocusHelper?.abandonAudioFocus2()
        }
        X = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.v(LOG_TAG, "onCreate called")
        // Captured before any full-screen call can change the requested orientation.
        originalOrientation = P().requestedOrientation
        val fragment = l().C(R.id.vdop_fragment) as CalvaRixSupportFragment?
        playerFragment = fragment
        // originalLayoutParams is only captured when the support fragment was found; otherwise it
        // stays null.
        if (fragment != null) originalLayoutParams =
            fragment.Z.layoutParams
        playerContainer = view.findViewById<RelativeLayout>(R.id.vdop_player_ui)
        controlsContainer = view.findViewById<RelativeLayout>(R.id.vdop_controls_class)

        if (showControlsFlag) {
            // Restores the values saved by J; keys missing from the bundle leave the fields null.
            if (savedInstanceState != null) {
                otp = savedInstanceState.getString("otp")
                playbackInfo = savedInstanceState.getString("playbackInfo")
                customPlayerId = savedInstanceState.getString("customPlayerId")
                initParams = savedInstanceState.getParcelable<MediaItem>("vdoInitParams")
            }

            // Same cast availability test as in I; castContext is only set when it passes.
            val context = Q()
            val uiModeManager = context.getSystemService("uimode") as UiModeManager
            var castAvailable = uiModeManager.currentModeType != 4 &&
                    f3.e_2.d.b(context, f3.f_2.a_3) == 0
            try {
                castframework.SessionHolder.getSharedInstance(context)
            } catch (e: Exception) {
                castAvailable = false
            }
            if (castAvailable) {
                j3.Preconditions.checkMainThread()
                castContext = WeakReference(castframework.SessionHolder.sharedInstance)
            }

            // Throws IllegalStateException when i0 is null, so this must run while the view
            // exists.
            val dispatcher = P().b()
            val owner = this.i0
                ?: throw IllegalStateException(
                    "Can't access the Fragment View's LifecycleOwner for " + this +
                            " when getView() is null i.e., before onCreateView() or after onDestroyView()"
                )
            dispatcher.a(owner, lifecycleObserver)

            // The screen is kept on while this view exists, and system UI changes are routed to
            // systemUiListener until onDestroyView clears it.
            P().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            P().window.decorView.setOnSystemUiVisibilityChangeListener(systemUiListener)

            // The AudioManager is held weakly; the focus request object is only built on O and
            // later, so on older releases third stays unset and the listener in second is all the
            // holder has.
            val focusContext = Q()
            val focusListener = audioFocusListener
            val focusHolder = AudioFocusHolder()
            val audioManager = focusContext.getSystemService("audio") as AudioManager?
            focusHolder.first = WeakReference(audioManager)
            focusHolder.second = focusListener
            val sdkInt = Build.VERSION.SDK_INT
            val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
            if (sdkInt >= Build.VERSION_CODES.O) {
                focusHolder.third = android.media.AudioFocusRequest.Builder(1).setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(focusListener).build()
            }
            audioFocusHelper = focusHolder

            // ui elements
            loadingLayout = view.findViewById<RelativeLayout>(R.id.vdop_loading_layout)
            // Loading layout, title and subtitle start hidden.
            loadingLayout!!.visibility = View.GONE
            titleText = view.findViewById<TextView>(R.id.vdo_player_title)
            titleText!!.visibility = View.GONE
            subtitleText = view.findViewById<TextView>(R.id.vdo_player_subtitle)
            subtitleText!!.visibility = View.GONE
            controlView = view.findViewById<CalvaRixControlView>(R.id.vdop_control_view)
            // The play button gets playClickListener here; enableOfflineMode later removes it and
            // enableOnlineMode sets it again.
            controlView!!.findViewById<View>(R.id.vdop_play)!!.setOnClickListener(playClickListener)
            castConnectView = view.findViewById<CastConnectView>(R.id.vdop_cast_connect)
            castConnectView!!.setCastVideoPlayerListener(castVideoListener)
            // Exactly one of the cast view and the control view ends up visible: the cast view
            // only when a current cast session exists and is connected, the control view in every
            // other case.
            val reference = castContext
            if (reference != null && reference.get() != null) {
                val sharedCastContext =
                    castContext!!.get() as castframework.SessionHolder
                castConnectView!!.setCastContext(sharedCastContext)
                j3.Preconditions.checkMainThread()
                if (sharedCastContext.sessionManager.getCurrentSession() != null) {
                    j3.Preconditions.checkMainThread()
                    if (sharedCastContext.sessionManager.getCurrentSession().isConnected()) {
                        castConnectView!!.visibility = View.VISIBLE
                        controlView!!.visibility = View.GONE
                    } else {
                        castConnectView!!.visibility = View.GONE
                        controlView!!.visibility = View.VISIBLE
                    }
                } else {
                    castConnectView!!.visibility = View.GONE
                    controlView!!.visibility = View.VISIBLE
                }
            } else {
                castConnectView!!.visibility = View.GONE
                controlView!!.visibility = View.VISIBLE
            }

            // Controls start hidden.
            setControlsVisible(false)
            currentOrientation = p().configuration.orientation
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                wasLandscape = true
            }
            // On P and later the window's cutout mode is copied to the control view; any exception
            // from this is caught and playback setup carries on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    controlView!!.setDisplayCutoutMode(P().window.attributes.layoutInDisplayCutoutMode)
                } catch (e: Exception) {
                    Log.getStackTraceString(e)
                    CharTable.CHARS
                }
            }
        }
    }

    /**
     * Picks offline or online button state from isSavedOffline; with the default value true, the
     * offline mode is chosen.
     */
    final override fun N(savedInstanceState: Bundle?) {
        X = true
        if (showControlsFlag) {
            if (isSavedOffline) enableOfflineMode() else enableOnlineMode()
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        sessionHelper!!.check()
        // The current configuration is checked before newConfig is applied: in landscape,
        // wasLandscape is set when the stream's aspect ratio is below 1.0, e.g. 0.5625, but not
        // for 1.78 or a missing value.
        currentOrientation = p().configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            val player = this.player
            if (player != null && player.getStreamInfo()?.aspectRatio != null && this.player!!.getStreamInfo().aspectRatio < 1.0) {
                wasLandscape = true
            }
        }
        val orientation = newConfig.orientation
        currentOrientation = orientation
        if (showControlsFlag) {
            Log.i(
                LOG_TAG,
                "new orientation "
                        + if (orientation == Configuration.ORIENTATION_PORTRAIT)
                    "PORTRAIT"
                else if (orientation == Configuration.ORIENTATION_LANDSCAPE) "LANDSCAPE" else "UNKNOWN"
            )
            X = true
            // Landscape fills the parent in both directions; portrait depends on full-screen state
            // and on wasLandscape.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                controlView!!
                    .setFitsSystemWindows(
                        false
                    )
            } else {
                // make the player wrap contents, or if it has been forced to full screen size previously,
                // reset to the size in the layout xml
                if (wasLandscape && !isFullscreen) {
                    if (p().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    } else playerFragment!!.R().layoutParams = originalLayoutParams
                } else {
                    // For example, in portrait with isFullscreen true the height is MATCH_PARENT;
                    // with it false the height wraps content.
                    playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        if (isFullscreen) RelativeLayout.LayoutParams.MATCH_PARENT else RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                controlView!!
                    .setFitsSystemWindows(
                        false
                    )
                controlView!!.setPadding(0, 0, 0, 0)
            }
            // System UI and the action bar are brought in line with isFullscreen after every
            // orientation change while controls are enabled.
            updateSystemUi()
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Without controls only the size changes: match both ways in landscape, wrap height in
            // portrait, and nothing for any other orientation.
            playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        }
        X = true
    }

    final override fun y(savedInstanceState: Bundle?) {
        super.y(savedInstanceState)
        // A PlatformCallback is created here if none exists, so later !! dereferences in onStart,
        // onStop and configuration handling have a value to use.
        if (sessionHelper == null) {
            sessionHelper = PlatformCallback.create(Q())
        }
        // A "showControls" argument overrides the flag; when the key is missing, the value from E
        // or the default true stays.
        val arguments = this.arguments
        if (arguments != null && arguments.containsKey("showControls")) {
            val showControlsArgument = arguments.getBoolean("showControls", true)
            if (sessionHelper == null) {
                sessionHelper = PlatformCallback.create(Q())
            }
            sessionHelper!!.check()
            showControlsFlag = showControlsArgument
        }
        val activity = P()
        // Captured here so updateSystemUi can put back the activity's own flags after full screen.
        savedSystemUiVisibility = activity.window.decorView.systemUiVisibility
        // The action bar is only looked up when the activity is a j; otherwise actionBarShowing
        // stays false and the action bar is never shown again on exit.
        val actionBar = if (activity is j) {
            (P() as j).t()
        } else {
            null
        }
        if (actionBar != null) {
            actionBarShowing = actionBar.R()
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (showControlsFlag) {
            // The connectivity view model gets its ConnectivityManager from the application
            // context, reached through a weak reference.
            val applicationContext = Q().applicationContext
            val reference: Reference<Context> = WeakReference(applicationContext)
            val networkStatus = ConnectivityViewModel()
            val context = reference.get()
            var existing: Any? = null
            val systemService = context?.getSystemService("connectivity")
            networkStatus.connectivityManager = systemService as ConnectivityManager
            val owner = this.i0
                ?: throw IllegalStateException(
                    "Can't access the Fragment View's LifecycleOwner for " + this +
                            " when getView() is null i.e., before onCreateView() or after onDestroyView()"
                )
            val observer = PlayerObserver(this, 2)
            // observe the network state for as long as the view lifecycle lives
            androidx.lifecycle.LiveData.a("observe")
            owner.d()
            // The observer is only bound while the view lifecycle is not DESTROYED; otherwise
            // nothing is registered.
            if (owner.v.c != androidx.lifecycle.m_2.DESTROYED) {
                val boundObserver = androidx.lifecycle.y_2(networkStatus, owner, observer)
                val observers = networkStatus.b
                // If the observer is already in the map, its existing wrapper is taken; otherwise
                // a new entry is appended after the current t, or becomes both s and t when t is
                // null, and the count in v is incremented.
                val entry = observers.a(observer)
                if (entry != null) {
                    existing = entry.t
                } else {
                    val newEntry = c_2(observer, boundObserver)
                    observers.v++
                    val last = observers.t
                    if (last == null) {
                        observers.s = newEntry
                        observers.t = newEntry
                    } else {
                        last.u = newEntry
                        newEntry.v = last
                        observers.t = newEntry
                    }
                }
                // Reusing the same observer with a different owner throws; when it is already
                // bound to the same owner, it is not added to the lifecycle a second time.
                val wrapper = existing as androidx.lifecycle.z_2?
                if (wrapper != null && !wrapper.g(owner)) {
                    throw IllegalArgumentException("Cannot add the same observer with different lifecycles")
                }
                if (wrapper == null) {
                    owner.d()
                    owner.v.a(boundObserver)
                }
            }
        }
        // The layout is inflated without attaching it to the container.
        return inflater.inflate(2131558591, container, false)
    }

    // endregion Fragment Lifecycle

    fun logEvent(event: String) {
        // No-op when analytics is null.
        val analytics = this.analytics
        if (analytics != null) {
            analytics.addEvent(event, "")
        }
    }

    /**
     * Works only when the target differs by identity from currentPlayer and initParams is set. It
     * rebuilds initParams with the old player's position and play state, stops or pauses the
     * player being left, and then loads the media into the target. skipRestore stops the seek and
     * play state from being applied to a local target.
     */
    fun switchPlayer(vdoPlaybackController: VdoPlaybackController?, skipRestore: Boolean) {
        val previousPlayer = currentPlayer
        if (previousPlayer !== vdoPlaybackController && initParams != null) {
            if (previousPlayer != null) {
                // playWhenReady is read from the old controller before it is stopped or paused
                // below.
                playWhenReady = previousPlayer.getPlayWhenReady()
                var playbackMs = currentPlayer!!.getCurrentPosition()
                if (playbackMs == 0L) { // when switching from cast back to server player
                    playbackMs = 0L
                    // A zero position is replaced by the offline resume position for this media
                    // id, parsed from its first value; e.g. "12000" gives 12000 ms. Any exception,
                    // including a parse or cast failure, leaves 0.
                    try {
                        playbackMs =
                            (OfflineDatabase.getInstance(context).getResumePosition(initParams!!.mediaId).first as String)
                                .toInt().toLong()
                    } catch (ignored: Exception) {
                    }
                }
                val params = initParams!!
                HashMap<Any, Any>()
                val guard = PlatformCallback.create(null)
                val languages = params.tags
                // The tags array is copied so the new MediaItem does not share it with the old
                // one.
                val languagesCopy = Arrays.copyOf(languages, languages.size)
                val resumePosition = playbackMs.toInt()
                guard?.check()
                val resumePlayWhenReady = playWhenReady
                guard?.check()
                guard?.check()
                // Every field is copied from the old item except the resume position, the
                // play-when-ready value and the argument passed as false.
                initParams = MediaItem(
                    params.otp,
                    params.playbackInfo,
                    params.apiKey,
                    params.downloaded,
                    params.mediaId,
                    params.clipStart,
                    params.clipEnd,
                    resumePosition,
                    params.live,
                    params.quality,
                    resumePlayWhenReady,
                    params.encrypted,
                    params.secure,
                    params.maxBitrate,
                    languagesCopy,
                    params.playAds,
                    params.autoPlayItem,
                    false,
                    params.description,
                    params.metadata,
                    params.subtitle,
                    params.preview,
                    params.category,
                    params.channel,
                    params.extra
                )
            }
            // A null target stops the current player; a cast target only pauses the local player;
            // a local target stops the cast controller.
            if (vdoPlaybackController == null) {
                val previous = currentPlayer
                if (previous != null) {
                    previous.stop()
                }
            } else {
                val activeCastPlayer = castPlayer
                if (vdoPlaybackController === activeCastPlayer) {
                    val localPlayer = player
                    if (localPlayer != null) {
                        localPlayer.setPlayWhenReady(false)
                    }
                } else if (activeCastPlayer != null) {
                    activeCastPlayer.stop()
                }
            }
            // currentPlayer is updated before any loading, so a later call with the same target
            // does nothing.
            currentPlayer = vdoPlaybackController
            val activeCastPlayer = castPlayer
            // If the cast client has a media session and its player state and idle reason are not
            // both 1, initParams is loaded into the cast controller and the method returns here,
            // skipping the loading below even for a local target.
            if (activeCastPlayer != null) {
                val remoteMediaClient = activeCastPlayer.remoteMediaClient as RemoteClient?
                if (remoteMediaClient != null && remoteMediaClient.hasMediaSession() &&
                    (remoteMediaClient.getPlayerState() != 1 || remoteMediaClient.idleReason != 1)
                ) {
                    val params = initParams
                    if (params != null) {
                        castPlayer!!.loadFromSession(params)
                    }
                    return
                }
            }
            if (vdoPlaybackController != null) {
                val params = initParams
                if (params != null) {
                    val currentCastPlayer = castPlayer
                    if (vdoPlaybackController === currentCastPlayer) {
                        // For a cast target, setMedia is used only when loadFromSession returns
                        // false.
                        if (!currentCastPlayer.loadFromSession(params)) {
                            castPlayer!!.setMedia(initParams)
                        }
                    } else if (!skipRestore) {
                        // A local target is sought to params.index and given the audio value as
                        // its play-when-ready state.
                        vdoPlaybackController.seekTo(params.index.toLong())
                        vdoPlaybackController.setPlayWhenReady(initParams!!.audio)
                    }
                }
            }
        }
    }

    fun createFullscreenOverlay() {
        // The overlay is built hidden and detached; attachToFullscreenOverlay adds it to the
        // content view.
        fullscreenOverlay = LinearLayout(k())
        fullscreenOverlay!!.layoutParams = LinearLayout.LayoutParams(-1, -1)
        fullscreenOverlay!!.gravity = 17
        fullscreenOverlay!!.setBackgroundColor(-16777216)
        fullscreenOverlay!!.orientation = 1
        fullscreenOverlay!!.visibility = View.GONE
    }

    /**
     * controlView is assigned in onViewCreated; calling this before then throws.
     */
    fun setControlsVisible(show: Boolean) {
        Log.v(LOG_TAG, (if (show) "show" else "hide") + " controls")
        if (show) {
            controlView!!.show()
        } else {
            controlView!!.hide()
        }
    }

    fun enableOfflineMode() {
        isSavedOffline = true
        // The offline icon is set and the click listener removed, so taps on play do nothing until
        // enableOnlineMode runs; casting is hidden too.
        val button = controlView!!.findViewById<ImageButton>(R.id.vdop_play)!!
        button.setImageResource(2131231464)
        button.setOnClickListener(null)
        controlView!!.setSavedOffline(true)
        controlView!!.setCastVisibility(false)
    }

    fun setFullscreen(enter: Boolean) {
        Log.v(LOG_TAG, (if (enter) "enter" else "exit") + " fullscreen")
        val event = if (enter) {
            "fullScreenEnter"
        } else {
            "fullScreenExit"
        }
        // A request equal to the last logged event is ignored entirely.
        if (event != lastFullscreenEvent) {
            logEvent(event)
            lastFullscreenEvent = event
            if (fullscreenOverlay == null) {
                createFullscreenOverlay()
            }
            if (enter) {
                // the orientation is only forced when not called from a configuration change
                val stackTrace = Thread.currentThread().stackTrace
                // Looks at up to 15 stack frames, starting at index 1: if any method name contains
                // "onConfigurationChanged", the orientation request is left alone; otherwise one
                // is set.
                var length = stackTrace.size
                if (length > 15) {
                    length = 15
                }
                var index = 1
                while (true) {
                    if (index >= length) {
                        val localPlayer = player
                        // Orientation 7 is requested only when the aspect ratio is above 0 and
                        // below 1.0, e.g. 0.5625; a ratio of 1.78 or missing stream info, which
                        // counts as 0.0, requests 6.
                        if (localPlayer != null && (localPlayer.getStreamInfo()?.aspectRatio ?: 0.0) < 1.0 &&
                            (player!!.getStreamInfo()?.aspectRatio ?: 0.0) != 0.0
                        ) {
                            P().requestedOrientation = 7
                        } else {
                            P().requestedOrientation = 6
                        }
                        break
                    }
                    val methodName = stackTrace[index].methodName
                    if (methodName.contains("onConfigurationChanged")) {
                        break
                    }
                    index++
                }
                // The player fills the parent and is moved into the overlay before isFullscreen is
                // reported.
                playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                isFullscreen = true
                attachToFullscreenOverlay()
            } else {
                // On exit the size follows the current configuration, which is read right after
                // the original orientation is requested again.
                P().requestedOrientation = originalOrientation
                if (p().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                } else if (p().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    playerFragment!!.R().layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    playerFragment!!.R().layoutParams = originalLayoutParams
                }
                isFullscreen = false
                detachFromFullscreenOverlay()
            }
            // Both views stop fitting system windows whenever controlView exists.
            val controlView = this.controlView
            if (controlView != null) {
                controlView.fitsSystemWindows = false
                playerFragment!!.Z.fitsSystemWindows = false
            }
            updateSystemUi()
            // The listener is told the new isFullscreen value after the layout and system UI are
            // updated.
            val fullscreenListener = this.fullscreenListener
            if (fullscreenListener != null) {
                fullscreenListener.onToggle(isFullscreen)
            }
        }
    }

    fun enableOnlineMode() {
        isSavedOffline = false
        val button = controlView!!.findViewById<ImageButton>(R.id.vdop_play)!!
        // Sets the online icon, makes the play button use playClickListener again and shows
        // casting.
        button.setImageResource(2131231467)
        button.setOnClickListener(playClickListener)
        controlView!!.setSavedOffline(false)
        controlView!!.setCastVisibility(true)
    }

    fun detachFromFullscreenOverlay() {
        // Acts only while the overlay holds the player container; it moves the container back to
        // controlsContainer and removes the hidden overlay from the content view.
        // fullscreenOverlay must already exist.
        if (fullscreenOverlay!!.findViewById<View>(R.id.vdop_player_ui) != null) {
            playerContainer = fullscreenOverlay!!.findViewById<RelativeLayout>(R.id.vdop_player_ui)
            val layout = playerContainer
            fullscreenOverlay!!.removeView(layout)
            controlsContainer!!.addView(playerContainer)
            fullscreenOverlay!!.visibility = View.GONE
            (P().findViewById<View>(android.R.id.content) as ViewGroup).removeView(fullscreenOverlay)
        }
    }

    fun attachPlaybackListener() {
        val playerFragment = this.playerFragment!!
        playerFragment.threadGuard.check()
        CharTable.CHARS
        playerFragment.threadGuard.check()
        // fragmentListener is added here and removed in A.
        playerFragment.q0.add(fragmentListener)
        playerFragment.t0 = true
        // When playerFragment.k() is null, initRunnable is posted on p0 to run after 1500 ms;
        // otherwise V() runs at once.
        if (playerFragment.k() == null) {
            playerFragment.p0.postDelayed(playerFragment.initRunnable, 1500L)
        } else {
            playerFragment.V()
        }
    }

    fun isTelevisionMode(): Boolean {
        return (Q().getSystemService("uimode") as UiModeManager).currentModeType == 4
    }

    fun attachToFullscreenOverlay() {
        val group = k().findViewById<View>(android.R.id.content) as ViewGroup
        // The overlay is detached from any earlier parent first, since Android refuses to add a
        // view that already has one.
        if (fullscreenOverlay!!.parent != null) {
            (fullscreenOverlay!!.parent as ViewGroup).removeView(fullscreenOverlay)
        }
        group.addView(fullscreenOverlay)
        fullscreenOverlay!!.removeAllViews()
        // playerContainer is removed from controlsContainer before being added to the overlay, for
        // the same parent rule; the overlay's earlier children are cleared first.
        controlsContainer!!.removeView(playerContainer)
        fullscreenOverlay!!.addView(playerContainer)
        fullscreenOverlay!!.visibility = View.VISIBLE
    }

    fun updateSystemUi() {
        // Does nothing while k() is null.
        if (k() == null) {
            return
        }
        // Full screen applies fixed visibility flags and calls L() on the action bar; on exit the
        // flags saved in y come back and n0() is called only if the action bar was showing in y.
        if (isFullscreen) {
            P().window.decorView.systemUiVisibility = 5638
            if (P() is j && (P() as j).t() != null) {
                val actionBar = (P() as j).t()
                actionBar!!.L()
            }
        } else {
            P().window.decorView.systemUiVisibility = savedSystemUiVisibility
            if (P() is j && (P() as j).t() != null && actionBarShowing) {
                val actionBar = (P() as j).t()
                actionBar!!.n0()
            }
        }
        // The control view receives the same isFullscreen state whenever it exists.
        val controlView = this.controlView
        if (controlView != null) {
            controlView.setFullscreenState(isFullscreen)
        }
    }

    companion object {
        private const val LOG_TAG = "CalvaRixUIFragment"
    }
}
