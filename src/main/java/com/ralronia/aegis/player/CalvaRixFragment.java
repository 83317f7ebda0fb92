package com.ralronia.aegis.player;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

import app.player2.CalvaRixView;
import app.player2.Initializer;

import fragment.ActivityFragment;

/**
 * The player fragment for hosts that keep their own player: its view s shows the media, its handler
 * t runs the callbacks, u holds the listeners told how the initialization ended, and x marks a
 * view already gone.
 */
public class CalvaRixFragment extends ActivityFragment implements Initializer {
    public CalvaRixView s;
    /**
     * The main looper means callbacks posted here run on the UI thread.
     */
    public final Handler t = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so listeners can be added or removed while an outcome is being sent to them.
     */
    public final CopyOnWriteArraySet u = new CopyOnWriteArraySet();
    public boolean x;
}
