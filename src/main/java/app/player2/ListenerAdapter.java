/*
 * Turns InitializationListener callbacks into work on one of three fragment types. For kinds 0 and
 * 1 little happens inline: a runnable carrying this adapter and the player or error is posted to
 * the fragment's t or p0, kind 1 first clearing t0. The default kind acts inline, wiring the
 * player into the control view on success, logging on failure and blanking the control view and
 * audio focus on teardown, then forwarding each callback to the fragment's playerController.
 */
package app.player2;

import app.media.control.TaskRunnable;

import app.fetch.ErrorHandler;

import app.download2.AudioFocusHolder;

import app.player3.CalvaRixUiFragment;

import handlers.PlayerHost;

import G.i_2;
import G.n_2;

import platform.PlatformCallback;

import app.player5.TimelineController;

import player.model.ErrorInfo;

import player.overlay.DoubleTapSeekListener;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.ralronia.aegis.player.CalvaRixFragment;
import com.ralronia.aegis.player.CalvaRixSupportFragment;
import com.ralronia.aegis.ui.view.CalvaRixControlView;

/**
 * Routes setup callbacks to one of three fragment kinds: 0 for CalvaRixFragment, 1 for
 * CalvaRixSupportFragment and any other value for CalvaRixUiFragment. target must match kind, or
 * the cast throws.
 */
public final class ListenerAdapter implements InitializationListener {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializationSuccess(Initializer initializer, VdoPlaybackController player, boolean autoPlayOnInit) {
        switch(this.kind) {
            case 0:
                CalvaRixFragment fragment = (CalvaRixFragment)this.target;
                // The discarded getClass() call throws NullPointerException for a null target
                // before anything is posted.
                fragment.getClass();
                // The player is not touched here; TaskRunnable receives it together with this
                // adapter and the selector 21.
                fragment.t.post(new TaskRunnable(this, player, 21));
                return;
            case 1:
                CalvaRixSupportFragment supportFragment = (CalvaRixSupportFragment)this.target;
                supportFragment.t0 = false;
                // z0 is added to the player before InitNotifier is posted, so it is already
                // registered when the fragment's initialization listeners are notified.
                player.addListener(supportFragment.z0);
                supportFragment.p0.post(new InitNotifier(this, player, autoPlayOnInit));
                return;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("onInitializationSuccess");
                Log.i("CalvaRixUIFragment", sb.toString());
                CalvaRixUiFragment fragment2 = (CalvaRixUiFragment)this.target;
                // pendingStart is cleared on success and set again by failure and teardown, so on
                // this path it is false only while the latest callback was a success.
                fragment2.pendingStart = false;
                fragment2.player = player;
                // With no controlView, none of the listeners below are attached and no touch
                // handler is installed, but the player is still stored, media may still be set and
                // playerController is still notified.
                if(fragment2.controlView != null) {
                    sb = new StringBuilder();
                    sb.append("onInitializationSuccess addPlaybackEventListener");
                    Log.i("CalvaRixUIFragment", sb.toString());
                    player.addListener(fragment2.playerStateListener);
                    fragment2.controlView.setPlayer(player);
                    fragment2.controlView.setPipRequestListener(fragment2.handlerHelper);
                    fragment2.controlView.setFullscreenActionListener(fragment2.visibilityListener);
                    fragment2.controlView.setControllerVisibilityListener(fragment2.uiStateListener);
                    fragment2.controlView.setMenuListener(fragment2.playbackListener);
                    // The double-tap handler gets the control view, loading layout, title and
                    // subtitle views and a PlayerHost wrapping this adapter; setOnTouchListener
                    // replaces any touch listener set by an earlier success.
                    DoubleTapSeekListener doubleTapSeekListener = new DoubleTapSeekListener(fragment2.P(), fragment2.controlView, fragment2.loadingLayout, fragment2.titleText, fragment2.subtitleText, new PlayerHost(this, 23));
                    fragment2.controlView.setOnTouchListener(doubleTapSeekListener);
                }

                // Media is set only when auto-play was requested and initParams exists; otherwise
                // the player gets no media from this call.
                if(autoPlayOnInit && fragment2.initParams != null) {
                    player.setMedia(fragment2.initParams);
                }

                fragment2.playerController.onInitializationSuccess(initializer, player, autoPlayOnInit);
                TimelineController tc = fragment2.castPlayer;
                if(tc != null) {
                    PlatformCallback guard = (PlatformCallback)tc.guard;
                    if(guard != null) {
                        guard.check();
                    }

                    // switchPlayer runs only when a castPlayer exists and has no
                    // remoteMediaClient; with no castPlayer, or with a remote client set, success
                    // ends here.
                    if(tc.remoteMediaClient == null) {
                        fragment2.switchPlayer(player, autoPlayOnInit);
                        return;
                    }
                }

                return;
        }
    }

    @Override
    public final void onInitializationFailure(Initializer initializer, ErrorInfo errorInfo) {
        switch(this.kind) {
            case 0:
                CalvaRixFragment fragment = (CalvaRixFragment)this.target;
                fragment.getClass();
                fragment.t.post(new TaskRunnable(this, errorInfo, 22));
                return;
            case 1:
                CalvaRixSupportFragment fragment2 = (CalvaRixSupportFragment)this.target;
                fragment2.t0 = false;
                fragment2.p0.post(new TaskRunnable(this, errorInfo, 24));
                return;
            default:
                CalvaRixUiFragment fragment3 = (CalvaRixUiFragment)this.target;
                fragment3.pendingStart = true;
                StringBuilder sb = new StringBuilder();
                // The message reads, for example, "onInitializationFailure: errorCode = 5:
                // timeout"; a null errorInfo throws here before playerController is told.
                sb.append("onInitializationFailure: errorCode = ");
                sb.append(errorInfo.errorCode);
                sb.append(": ");
                sb.append(errorInfo.errorMsg);
                Log.e("CalvaRixUIFragment", sb.toString());
                fragment3.playerController.onInitializationFailure(initializer, errorInfo);
                return;
        }
    }

    @Override
    public final void onTeardown() {
        switch(this.kind) {
            case 0:
                ((CalvaRixFragment)this.target).t.post(new ErrorHandler(this, 27));
                return;
            case 1:
                CalvaRixSupportFragment fragment = (CalvaRixSupportFragment)this.target;
                // Like success and failure, teardown clears t0 before posting, so all three
                // callbacks leave it false for kind 1.
                fragment.t0 = false;
                fragment.p0.post(new ErrorHandler(this, 29));
                return;
            default:
                CalvaRixUiFragment fragment2 = (CalvaRixUiFragment)this.target;
                fragment2.pendingStart = true;
                CalvaRixControlView v = fragment2.controlView;
                if(v != null) {
                    v.cueListener = new CallbackDispatcher(this, 3);
                    // Cancels any pending post of hideControlsRunnable so a queued hide cannot run
                    // after the view is reset; hide() is called directly at the end instead.
                    v.removeCallbacks(v.hideControlsRunnable);
                    Resources resources = v.getResources();
                    ThreadLocal cache = n_2.a;
                    Drawable drawable = i_2.a(resources, 2131231470, null);
                    v.playPauseButton.setImageDrawable(drawable);
                    // View.INVISIBLE keeps the layout space; View.GONE, used for G_3, removes it.
                    v.seekBackView.setVisibility(View.INVISIBLE);
                    v.seekForwardView.setVisibility(View.INVISIBLE);
                    v.previousButton.setVisibility(View.INVISIBLE);
                    View rateView = v.speedText;
                    // speedText is the only view checked for null; the others are assumed to exist
                    // whenever controlView does.
                    if(rateView != null) {
                        rateView.setVisibility(View.INVISIBLE);
                    }

                    v.trackButton.setVisibility(View.INVISIBLE);
                    v.qualityButton.setVisibility(View.INVISIBLE);
                    v.backButton.setVisibility(View.INVISIBLE);
                    v.captionSearchButton.setVisibility(View.INVISIBLE);
                    v.overflowButton.setVisibility(View.INVISIBLE);
                    v.enterFullscreenButton.setVisibility(View.INVISIBLE);
                    v.exitFullscreenButton.setVisibility(View.INVISIBLE);
                    v.currentTimeText.setVisibility(View.INVISIBLE);
                    v.totalTimeText.setVisibility(View.INVISIBLE);
                    v.progressView.setVisibility(View.GONE);
                    v.released = true;
                    v.hide();
                }

                // Audio focus is given up only when a helper was created.
                AudioFocusHolder pol = fragment2.audioFocusHelper;
                if(pol != null) {
                    pol.abandonAudioFocus2();
                }

                // playerController is notified last, after the view and audio focus have been
                // reset.
                fragment2.playerController.onTeardown();
        }
    }
}
