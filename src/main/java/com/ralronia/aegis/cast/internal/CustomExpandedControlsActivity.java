package com.ralronia.aegis.cast.internal;

import app.bottomsheet.ClickDispatcher;

import castframework.SessionHolder;

import session.CastSession;

import tracks.RemoteClient;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * The expanded controls that the Cast notification and mini controller open: play and pause of the
 * media playing on the cast device. It closes when no cast session is left.
 */
public class CustomExpandedControlsActivity extends Activity {
    public static int uiState;
    public static int N0;
    public ImageButton playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playButton = new ImageButton(this);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        // Replaced by a new ImageButton on each onCreate.
        playButton.setOnClickListener(new ClickDispatcher(this, 2));
        FrameLayout root = new FrameLayout(this);
        root.addView(playButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, not only at creation, so the activity closes if the cast
        // session ended while it was hidden.
        if (getRemoteClient() == null) {
            finish();
        }
    }

    /**
     * The media client of the current cast session, or null when none is connected.
     */
    public RemoteClient getRemoteClient() {
        // The shared session holder is reached through this activity, so the call works from any
        // lifecycle state after onCreate.
        CastSession session = SessionHolder.getSharedInstance(this).sessionManager.getCurrentSession();
        // A connected session without a media client also gives null.
        return session == null ? null : session.mediaClient;
    }
}
