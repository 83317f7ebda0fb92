package com.ralronia.aegis.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fetch.ErrorHandler;
import app.player2.CalvaRixView;
import app.player2.Initializer;
import app.player2.ListenerAdapter;
import app.player2.PlayerEventHandler;
import platform.PlatformCallback;

import fragment.ActivityFragment;

import java.util.concurrent.CopyOnWriteArraySet;

import player.model.PlayerOption;

/**
 * Hosts a CalvaRixView and creates its player on request. Listeners in q0 hear once how the
 * initialization ended; the set is cleared after each outcome.
 */
public class CalvaRixSupportFragment extends ActivityFragment implements Initializer {
    /**
     * Copy-on-write, so a listener may remove itself while being told of an outcome.
     */
    public final CopyOnWriteArraySet q0 = new CopyOnWriteArraySet();
    public final Handler p0 = new Handler(Looper.getMainLooper());
    public final PlayerEventHandler z0 = new PlayerEventHandler(this, 0);
    public final PlatformCallback threadGuard = PlatformCallback.create(null);
    // Retries the initialization unless the view is already gone.
    public final Runnable initRunnable = new ErrorHandler(this, 28);
    public CalvaRixView o0;
    // Set while an initialization is running, cleared by its outcome.
    public boolean t0;
    // Set once the view is destroyed, so a delayed retry does nothing.
    public boolean u0;
    public int resizeMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o0 = new CalvaRixView(inflater.getContext());
        // The stored mode is applied here, so a mode set with W before the view existed still
        // takes effect.
        o0.setResizeMode(resizeMode);
        // Reset for a recreated view, so retries posted after this run again.
        u0 = false;
        return o0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set before removing the callback, so a retry already running sees the view as gone.
        u0 = true;
        // Any pending 1500 ms retry is cancelled.
        p0.removeCallbacks(initRunnable);
        if (o0 != null) {
            // The field keeps the released view until onCreateView replaces it.
            o0.release();
        }
    }

    public final void V() {
        // Set first, even when the work is only scheduled for later.
        t0 = true;
        if (o0 == null || k() == null) {
            // Retries every 1500 ms until both are present or the view is destroyed.
            p0.postDelayed(initRunnable, 1500L);
            return;
        }
        o0.init(new ListenerAdapter(this, 1));
    }

    // Resize modes as in setResizeMode: 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom.
    public final void W(int mode) {
        // Stored even without a view, so onCreateView can apply it later.
        resizeMode = mode;
        if (o0 != null) {
            o0.setResizeMode(mode);
        }
    }

    // Applies the prepared media's aspect ratio to the view.
    public static void U(CalvaRixSupportFragment fragment, PlayerOption option) {
        CalvaRixView view = fragment.o0;
        // A missing or non-positive ratio leaves the view's current ratio unchanged.
        if (view != null && option != null && option.aspectRatio != null && option.aspectRatio > 0) {
            view.setAspectRatio(option.aspectRatio.floatValue());
        }
    }
}
