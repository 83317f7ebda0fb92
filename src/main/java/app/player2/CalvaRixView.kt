/*
 * Stacks three full-size layers in one frame: a secure SurfaceView with subtitle and shutter
 * overlays in videoLayer, album art in errorPanel, and a thumbnail in posterLayer. init()
 * registers two local broadcast receivers, announces this view's random id, queues two sync
 * workers and then calls initPlaybackService, which acts only once both initialized and
 * surfaceReady are true. Depending on the requested playback mode stored in shared preferences, it
 * either attaches an in-process player at once or builds a controller for VdoPlaybackService and
 * hands the result to ControllerReadyCallback. release() reverses the receivers and player state
 * and sets released; most public methods start with threadGuard.check().
 */
package app.player2

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ralronia.aegis.workers.ApiUsageDataSyncer
import com.ralronia.aegis.workers.CrashLogSyncer
import K1.I1_2
import K1.z_2
import R5.M_2
import app.albumart.AlbumArtLoader
import app.albumart.AlbumArtView
import app.albumart.ShutterView
import android.app.UiModeManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import callbacks.ControllerReadyCallback
import com.ralronia.aegis.player.internal.VdoPlaybackService
import imageloading.ImageLoadListener
import app.util.Formatter as MediaInfoParser
import player.model.PlayerOption
import player.model.Track
import app.playback.AbstractAspectRatioLayout
import app.playback.AspectRatioFrameLayout
import app.playback.PlayerEventForwarder as ControllerListener
import app.playback.AbstractCalvaRix as InternalPlayer
import app.playback.ContextHolder as PlaybackSession
import app.playback.ActionCallback as PlayerEventRelay
import app.playback.Player as PlayerImpl
import app.playback.ResultHolder as PlayerProvider
import app.playback.SurfaceContainerLayout
import app.playback.ThumbnailView
import app.player.ErrorRegistry as StringOverrides
import M4.WatermarkView.Cue as SubtitleCue
import M4.WatermarkView as SubtitleView
import platform.PlatformCallback
import common.Constants as CharTable
import app.playback.ShutterCallback
import app.player2.CallbackDispatcher as SurfaceListener
import app.player2.PlayerHolder as PlayerCallback
import app.player2.PlayerWrapper as ViewListener
import kotlinx.coroutines.launch
import v0.MediaItem
import v0.U_2
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Listeners live in a CopyOnWriteArraySet, so notifyPlayerReady iterates over a snapshot and
 * adding the same listener twice leaves a single entry.
 */
class CalvaRixView(context: Context) : AbstractAspectRatioLayout(context, null, 0), Initializer {
    /**
     * Stays null until attachPlayer runs; getPlayer() throws PlayerUnavailableException while it
     * is null, and release() does not clear it.
     */
    @JvmField var player: PlayerImpl? = null
    /**
     * Set to viewId by init() and sent as the "vdo_active_player_view_id" extra of the state
     * intent.
     */
    @JvmField var activeViewId: String? = null
    @JvmField var trackInfo: PlayerOption? = null
    @JvmField var lastState: app.player2.MediaItem? = null
    @JvmField var playbackController: U_2? = null
    /**
     * Assigned only on the service path of initPlaybackService; release() passes it to K1.x_2.W
     * when it is non-null.
     */
    @JvmField var serviceEventHandler: z_2? = null
    @JvmField val listeners = CopyOnWriteArraySet<InitializationListener>()
    /**
     * Only 1 or 2 are accepted by setVideoStretchMode, which also maps them onto resizeMode.
     */
    @JvmField var stretchMode = 1
    @JvmField var videoAspectRatio = 0.0f
    @JvmField var overlayAspectRatio = 0.0f
    @JvmField var fixedAspect = false
    /**
     * Cleared by init() and set at the very end of release(); isReleased() also requires the
     * player's state to be 3.
     */
    @JvmField var released = false
    @JvmField var wantsPlayback = false
    @JvmField var surfaceReady = false
    @JvmField var initialized = false
    @JvmField var receiversRegistered = false
    @JvmField var paused = false
    @JvmField var stopped = false
    /**
     * Set only when the view is detached while a controller exists, so onAttachedToWindow does not
     * add controllerListener a second time on the first attach after attachPlayer.
     */
    @JvmField var detached = false
    @JvmField val mainHandler: Handler
    @JvmField val stateReceiver: PlayerReceiver
    @JvmField val annotationReceiver: PlayerReceiver
    @JvmField val controllerListener: ControllerListener
    @JvmField val surfaceListener: SurfaceListener
    @JvmField val playerCallback: PlayerCallback
    @JvmField val viewListener: ViewListener
    /**
     * A fresh random UUID for each view; the same string is used as the player url, the session
     * id, the broadcast extra and the key passed to PlayerProvider.create.
     */
    @JvmField val viewId: String
    /**
     * Bound to the main looper; attachPlayer posts TaskRunnable through it, so that task runs
     * after attachPlayer has returned.
     */
    @JvmField val uiHandler: Handler
    @JvmField val threadGuard: PlatformCallback
    @JvmField val videoSurface: SurfaceContainerLayout
    @JvmField val subtitleView: SubtitleView
    @JvmField val shutterView: ShutterView
    @JvmField val overlayView: AlbumArtView
    @JvmField val errorPanel: AspectRatioFrameLayout
    @JvmField val videoLayer: AspectRatioFrameLayout
    @JvmField val posterLayer: AspectRatioFrameLayout
    @JvmField val thumbnailView: ThumbnailView
    /**
     * Copied from videoLayer during construction so all three layers begin with the same mode.
     */
    @JvmField var resizeMode = 0

    init {
        val mainLooper = Looper.getMainLooper()
        mainHandler = Handler(mainLooper)
        // The second argument separates the two receivers; registerReceivers pairs 0 with the
        // state filter and 1 with the annotation filter.
        stateReceiver = PlayerReceiver(this, 0)
        annotationReceiver = PlayerReceiver(this, 1)
        controllerListener = ControllerListener(this, 1)
        val shutterCallback = ShutterCallback(this)
        val surfaceCallback = SurfaceCallback(this, 0)
        surfaceListener = SurfaceListener(this, 0)
        playerCallback = PlayerCallback(this)
        viewListener = ViewListener(this)
        val loadListener = ImageLoadListener(this)
        viewId = UUID.randomUUID().toString()
        val mainLooper1 = Looper.getMainLooper()
        uiHandler = Handler(mainLooper1)
        threadGuard = PlatformCallback.create(context)
        setBackgroundColor(-16777216)
        val surfaceContainer = SurfaceContainerLayout(context, null, 0)
        // A background colour is set only if the container does not already have one.
        if (surfaceContainer.background == null) {
            surfaceContainer.setBackgroundColor(-16711936)
        }
        val view = SurfaceView(context)
        surfaceContainer.surfaceView = view
        // A secure SurfaceView keeps its content out of screenshots and off non-secure displays.
        view.setSecure(true)
        surfaceContainer.addView(view, FrameLayout.LayoutParams(-1, -1))
        // The holder is stored on the container next to the view, so the container can expose the
        // surface to the player it is handed to.
        surfaceContainer.surfaceHolder = view.holder
        videoSurface = surfaceContainer
        videoSurface.setSurfCallback(surfaceCallback)
        videoSurface.setShutterCallback(shutterCallback)
        videoSurface.id = View.generateViewId()
        subtitleView = SubtitleView(context)
        // Subtitles start invisible and the shutter starts hidden; hideShutter() later keeps the
        // shutter hidden.
        subtitleView.visibility = View.INVISIBLE
        val shutter = ShutterView(context)
        shutter.showing = false
        shutter.paint = Paint().apply { color = -16777216 }
        shutterView = shutter
        val albumArt = AlbumArtView(context, null)
        albumArt.imageScale = 1.0f
        overlayView = albumArt
        overlayView.loadListener = loadListener
        errorPanel = AspectRatioFrameLayout(context)
        // The album-art panel stays gone until setThumbnail() shows it.
        errorPanel.visibility = View.GONE
        videoLayer = AspectRatioFrameLayout(context)
        posterLayer = AspectRatioFrameLayout(context)
        val params = FrameLayout.LayoutParams(-1, -1)
        // Gravity 17 centres children; the thumbnail gets its own match-parent params without this
        // gravity.
        params.gravity = 17
        thumbnailView = ThumbnailView(context)
        val params1 = FrameLayout.LayoutParams(-1, -1)
        // In a FrameLayout, later children draw on top, so the shutter covers the subtitles and
        // the subtitles cover the video.
        videoLayer.addView(videoSurface, params)
        videoLayer.addView(subtitleView, params)
        videoLayer.addView(shutterView, params)
        posterLayer.addView(thumbnailView, params1)
        errorPanel.addView(overlayView, params)
        resizeMode = videoLayer.resizeMode
        errorPanel.resizeMode = resizeMode
        // Stacking order is video at the bottom, album art above it and the thumbnail poster on
        // top.
        addView(videoLayer, params)
        addView(errorPanel, params)
        addView(posterLayer, params)
    }

    /**
     * Clears initialized, checks for an existing cast session, keeps the controller and registers
     * controllerListener on it. It then builds a PlayerImpl around the video surface and, when the
     * controller already reports an item that parses into a descriptor, gives that player a
     * PlaybackSession holder.
     */
    fun attachPlayer(controller: U_2) {
        // Until init() runs again, initPlaybackService does nothing.
        initialized = false
        val viewContext = context
        val systemService = viewContext.getSystemService("uimode")
        val currentModeType = (systemService as UiModeManager).currentModeType
        // Cast counts as available only when the UI mode type is not 4 (television) and the f3
        // check returns 0.
        var castAvailable = currentModeType != 4 && f3.e_2.d.b(viewContext, f3.f_2.a_3) == 0
        // If getSharedInstance throws, cast is treated as unavailable and the session lookup below
        // is skipped.
        try {
            castframework.SessionHolder.getSharedInstance(viewContext)
        } catch (e: Exception) {
            castAvailable = false
        }
        // Checks for a current cast session that already has a remote client
        if (castAvailable) {
            j3.Preconditions.checkMainThread()
            val castContext = castframework.SessionHolder.sharedInstance
            if (castContext != null) {
                j3.Preconditions.checkMainThread()
                if (castContext.sessionManager.getCurrentSession() != null) {
                    j3.Preconditions.checkMainThread()
                    val castSession = castContext.sessionManager.getCurrentSession()
                    j3.Preconditions.checkMainThread()
                    if (castSession.mediaClient != null) {
                        controller.c()
                    }
                }
            }
        }
        playbackController = controller
        controller.O(controllerListener)
        val context1 = context
        // PlayerImpl receives the thumbnail, callback and view listener only as weak references,
        // so it does not keep them reachable by itself.
        val reference = WeakReference(thumbnailView)
        val reference1 = WeakReference(playerCallback)
        val reference2 = WeakReference(viewListener)
        val newPlayer = PlayerImpl(context1, controller, videoSurface, reference, reference1, reference2, surfaceListener)
        player = newPlayer
        val relay = PlayerEventRelay(this, controller, 24)
        // getLastPlaybackState reports this url as the playback id.
        newPlayer.url = viewId
        val id = viewId
        newPlayer.pendingOverlay = relay
        // A holder is built only when this call returns an item and MediaInfoParser turns it into
        // a non-null descriptor; otherwise no holder is set here.
        val currentItem: MediaItem? = newPlayer.settings.R()
        if (currentItem != null) {
            val info = MediaInfoParser.toDescriptor(currentItem)
            if (info != null) {
                val sessionPlayer = newPlayer.settings
                val playerContext = newPlayer.context
                newPlayer.setHolder(PlaybackSession(id, info, sessionPlayer, null, playerContext, newPlayer))
            }
        }
        // TaskRunnable is posted unless controller.a() returns 2 or 3.
        if (controller.a() != 3 && controller.a() != 2) {
            uiHandler.post(TaskRunnable(this, 0))
        }
    }

    /**
     * Returns true only after release() has run on an attached player, because release() is the
     * step that calls setState(3, null).
     */
    fun isReleased(): Boolean {
        threadGuard.check()
        val playerImpl = player
        return playerImpl != null && playerImpl.state == 3 && released
    }

    /**
     * Does nothing once released; otherwise it clears stopped and hands every registered listener
     * the current player, which may still be null.
     */
    fun notifyPlayerReady(notify: Boolean) {
        if (released) {
            val chars = CharTable.chars
            return
        }
        stopped = false
        for (listener in listeners) {
            listener.onInitializationSuccess(this, player, notify)
        }
    }

    /**
     * Nothing happens until init() has set initialized and surfaceReady is true; the requested
     * mode is copied to the playing mode first, so release() sees the mode actually in use.
     */
    fun initPlaybackService(isReady: Boolean) {
        if (initialized && surfaceReady) {
            val chars = CharTable.chars
            // A missing key reads as "DEFAULT", and only that exact value takes the in-process
            // branch at the end; any other string goes through the service checks.
            val tag = context.getSharedPreferences("com_ralronia_aegis_setting", 0)
                .getString("VDO_REQUESTED_PLAYBACK_MODE", "DEFAULT")
            context.getSharedPreferences("com_ralronia_aegis_setting", 0).edit()
                .putString("VDO_PLAYING_PLAYBACK_MODE", tag).apply()
            if (tag != "DEFAULT") {
                val serviceContext = context
                val messageContext = context
                val defaultMessage = messageContext.getString(2131951997)
                val message = StringOverrides.getInstance(messageContext).getString("PLAYBACK_ERROR_MESSAGE", defaultMessage)
                val packageManager = serviceContext.packageManager
                val canUseService: Boolean
                // From target SDK 34 the media playback foreground service permission is required
                if (serviceContext.applicationInfo.targetSdkVersion >= 34) {
                    // Example: with target 34 on a device running SDK 33, the runtime grant check
                    // is skipped and only the manifest declaration is tested. On SDK 34, a check
                    // result other than 0 (not granted) logs the message and disables the service.
                    if (Build.VERSION.SDK_INT >= 34
                        && packageManager.checkPermission(
                            "android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK",
                            serviceContext.packageName
                        ) != 0
                    ) {
                        Log.e("CalvaRixView", message)
                        canUseService = false
                    } else {
                        canUseService = try {
                            // Flag 4096 requests the declared permissions; if the app's own
                            // package cannot be found, the error is logged and the service is
                            // still treated as usable.
                            if (Arrays.asList(*packageManager.getPackageInfo(serviceContext.packageName, 4096).requestedPermissions!!)
                                    .contains("android.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK")
                            ) {
                                true
                            } else {
                                Log.e("CalvaRixView", message)
                                false
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.e("CalvaRixView", e.message)
                            true
                        }
                    }
                } else {
                    canUseService = true
                }
                // No player is attached on this path, so a centred message view is added above the
                // layers and getPlayer() keeps throwing.
                if (!canUseService) {
                    val view = TextView(context)
                    val overlayContext = context
                    val overlayMessage = overlayContext.getString(2131951998)
                    view.text = StringOverrides.getInstance(overlayContext).getString("PLAYBACK_ERROR_MESSAGE", overlayMessage)
                    view.gravity = 17
                    view.setTextColor(-1)
                    addView(view, FrameLayout.LayoutParams(-2, -2, 17))
                }
                if (canUseService) {
                    val controllerContext = context
                    // The session token points at VdoPlaybackService inside this app.
                    val token = I1_2(context, ComponentName(context, VdoPlaybackService::class.java))
                    val bundle = Bundle.EMPTY
                    val controllerListener = X3.e_2()
                    val looper = y0.Util.v()
                    val future = z_2(looper)
                    val bitmapLoader = if (token.a.l()) A2.l_2(B0.k_2(controllerContext)) else null
                    val mediaController = K1.x_2(controllerContext, token, bundle, controllerListener, looper, future, bitmapLoader)
                    y0.Util.S(Handler(looper), K1.u_2(future, mediaController, 0))
                    // The object kept here is the one given to Futures.addCallback below and later
                    // handed to K1.x_2.W in release().
                    serviceEventHandler = future
                    val readyCallback = ControllerReadyCallback(this, isReady)
                    val executor = com.google.common.util.concurrent.MoreExecutors.directExecutor()
                    // With the direct executor, ControllerReadyCallback runs on whichever thread
                    // completes the future; isReady is passed through unchanged, and init() always
                    // passes false.
                    com.google.common.util.concurrent.Futures.addCallback(future, readyCallback, executor)
                }
            } else {
                // The playing mode is written as "DEFAULT" so release() later pauses this player,
                // and the controller is attached synchronously.
                context.getSharedPreferences("com_ralronia_aegis_setting", 0).edit()
                    .putString("VDO_PLAYING_PLAYBACK_MODE", "DEFAULT").apply()
                attachPlayer(PlayerProvider.create(context, viewId).player)
            }
        }
    }

    /**
     * Each receiver goes through d before b is called with its filter. receiversRegistered is
     * false between those calls for stateReceiver and true afterwards, so repeated init() calls
     * repeat the same sequence.
     */
    fun registerReceivers() {
        LocalBroadcastManager.a(context).d(stateReceiver)
        receiversRegistered = false
        val stateIntentFilter = IntentFilter("vdo_player_state_filter")
        LocalBroadcastManager.a(context).b(stateReceiver, stateIntentFilter)
        receiversRegistered = true
        LocalBroadcastManager.a(context).d(annotationReceiver)
        val annotationIntentFilter = IntentFilter("vdo_player_annotation_filter")
        LocalBroadcastManager.a(context).b(annotationReceiver, annotationIntentFilter)
    }

    /**
     * Prepares the view and starts playback setup; it must run before a player exists, and it may
     * be called again after release().
     */
    fun init(listener: InitializationListener?) {
        val threadGuard = threadGuard
        threadGuard.check()
        released = false
        registerReceivers()
        activeViewId = viewId
        val stateIntent = Intent("vdo_player_state_filter")
        stateIntent.putExtra("vdo_active_player_view_id", activeViewId)
        // The intent's action matches stateReceiver's own filter and carries this view's id as the
        // active view.
        LocalBroadcastManager.a(context).c(stateIntent)
        Log.i(
            "CalvaRix",
            "Init CalvaRix/1.28.11 [" + Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", "
                    + Build.VERSION.SDK_INT + "]"
        )
        // Logs kept from earlier runs are sent now; each syncer clears its table once the server takes it.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(CrashLogSyncer::class.java).build())
        // Each init() call enqueues one new request for each of the two workers.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(ApiUsageDataSyncer::class.java).build())
        threadGuard.check()
        if (listener != null) {
            listeners.add(listener)
        }
        // Set after the listener is stored, so a player attached by the call below is reported to
        // it; if surfaceReady is still false, the call does nothing.
        initialized = true
        initPlaybackService(false)
    }

    /**
     * Returns null when there is no player or no session holder. Position is 0 and tracks are null
     * without an internal player, and tracks are also null while the internal player's state is 1.
     */
    fun getLastPlaybackState(): SessionSnapshot? {
        threadGuard.check()
        val playerImpl = player
        var snapshot: SessionSnapshot? = null
        if (playerImpl != null) {
            playerImpl.threadChecker.check()
            val session = playerImpl.holder
            val position: Long
            val tracks: Array<Track>?
            val internalPlayer = session?.supportBackgroundTint as InternalPlayer?
            if (session != null && internalPlayer != null) {
                position = internalPlayer.getCurrentPosition()
                tracks = if ((playerImpl.holder!!.supportBackgroundTint as InternalPlayer).getState() != 1) {
                    (playerImpl.holder!!.supportBackgroundTint as InternalPlayer).getAvailableTracks()
                } else {
                    null
                }
            } else {
                position = 0L
                tracks = null
            }
            val currentSession = playerImpl.holder
            if (currentSession != null) {
                val playbackId = playerImpl.url
                val speed = playerImpl.getPlaybackSpeed()
                val playWhenReady = playerImpl.getPlayWhenReady()
                // The holder's view is cast to MediaItem without a check, so a holder built around
                // another type would throw here.
                val info = currentSession.view as app.player2.MediaItem
                snapshot = SessionSnapshot(info, position, playbackId, tracks, speed, playWhenReady)
            }
        }
        return snapshot
    }

    /**
     * Throws until attachPlayer has run, for example while the service future is still pending or
     * after the permission check failed.
     */
    @Throws(PlayerUnavailableException::class)
    fun getPlayer(): VdoPlaybackController {
        threadGuard.check()
        val playerImpl = player ?: throw PlayerUnavailableException()
        return playerImpl
    }

    fun getResizeMode(): Int {
        threadGuard.check()
        return resizeMode
    }

    @Deprecated("")
    fun getVideoStretchMode(): Int {
        threadGuard.check()
        return stretchMode
    }

    fun release() {
        val threadGuard = threadGuard
        threadGuard.check()
        LocalBroadcastManager.a(context).d(stateReceiver)
        receiversRegistered = false
        LocalBroadcastManager.a(context).d(annotationReceiver)
        // Playback is paused only when the playing mode is "DEFAULT"; in service mode,
        // play-when-ready is left as it is.
        if (context.getSharedPreferences("com_ralronia_aegis_setting", 0)
                .getString("VDO_PLAYING_PLAYBACK_MODE", "DEFAULT") == "DEFAULT"
        ) {
            threadGuard.check()
            player?.setPlayWhenReady(false)
        }
        // This is the same call onDetachedFromWindow makes with controllerListener.
        playbackController?.y(controllerListener)
        val playerImpl = player
        if (playerImpl != null) {
            playerImpl.stop()
            val currentPlayer = player!!
            currentPlayer.threadChecker.check()
            currentPlayer.listeners.clear()
            try {
                // Any exception from moving to state 3 is logged under "PDelegate" and does not
                // stop the remaining teardown.
                currentPlayer.setState(3, null)
            } catch (e: Exception) {
                Log.e("PDelegate", Log.getStackTraceString(e))
            }
        }
        val future = serviceEventHandler
        if (future != null) {
            K1.x_2.W(future)
        }
        val subtitles = subtitleView
        val chars = CharTable.chars
        // Each pending cue's callbacks are removed from its own handler before the cue array is
        // replaced with four empty slots and the view is redrawn.
        for (cue in subtitles.cues) {
            if (cue != null) {
                cue.handler.removeCallbacks(cue)
            }
        }
        subtitles.cues = arrayOfNulls<SubtitleCue>(4)
        subtitles.invalidate()
        // Set last, so notifyPlayerReady starts ignoring calls only after teardown has finished.
        released = true
    }

    /**
     * Every call makes the album-art panel visible. A new load is launched in M_2.s only when the
     * placeholder or uri differs from the current ones, so a repeat call with the same pair only
     * changes visibility.
     */
    fun setThumbnail(thumbUrl: Uri?, thumbPlaceholder: String?) {
        errorPanel.visibility = View.VISIBLE
        // Width and height are read at call time, so a call made before layout passes 0 for both.
        val viewWidth = width
        val viewHeight = height
        val albumArt = overlayView
        if (thumbPlaceholder != albumArt.placeholder || thumbUrl != albumArt.uri) {
            albumArt.placeholder = thumbPlaceholder
            albumArt.uri = thumbUrl
            M_2.s.launch { albumArt.AlbumArtLoader(thumbPlaceholder, thumbUrl, viewWidth, viewHeight) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val controller = playbackController
        // controllerListener is added again only after a detach that happened while a controller
        // existed.
        if (controller != null && detached) {
            controller.O(controllerListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val controller = playbackController
        if (controller != null) {
            detached = true
            controller.y(controllerListener)
        }
    }

    override fun setAspectRatio(ratio: Float) {
        threadGuard.check()
        // Ratios of zero or below, and NaN, fail this test and are ignored.
        if (ratio > 0.0f) {
            super.setAspectRatio(ratio)
        }
    }

    /**
     * Applies the same mode to all three layers and does nothing when the mode is unchanged.
     */
    fun setResizeMode(mode: Int) {
        threadGuard.check()
        if (resizeMode != mode) {
            resizeMode = mode
            videoLayer.resizeMode = mode
            posterLayer.resizeMode = mode
            errorPanel.resizeMode = mode
        }
    }

    @Deprecated("")
    fun setVideoStretchMode(mode: Int) {
        threadGuard.check()
        if (stretchMode == mode) {
            return
        }
        // Example: mode 2 sets resize mode 0 and mode 1 sets resize mode 3; a value such as 5 is
        // only logged, leaving both modes as they were.
        if (mode != 1 && mode != 2) {
            Log.w("CalvaRixView", "Invalid video stretch mode : $mode")
        } else {
            stretchMode = mode
            if (mode == 2) {
                setResizeMode(0)
            } else {
                setResizeMode(3)
            }
        }
    }

    companion object {
        @JvmStatic
        fun hideShutter(view: CalvaRixView) {
            val shutter = view.shutterView
            shutter.showing = false
            shutter.invalidate()
            val option = view.trackInfo
            if (option != null && !option.audioOnly) {
                view.errorPanel.visibility = View.GONE
            }
        }
    }
}
