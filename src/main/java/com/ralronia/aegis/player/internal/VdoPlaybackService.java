/*
 * Hosts a media library session: onCreate makes a random session id, creates a ResultHolder for
 * it, and builds a library session around the holder's player with the holder's tracker and two
 * Stop command buttons. onBind returns d() only for the MediaLibraryService action and defers
 * other actions to the base class. releasePlayback runs from onDestroy, and on task removal in one
 * back-press mode, releasing the holder and tearing down the library session.
 */
package com.ralronia.aegis.player.internal;

import app.media.ApiRequest;

import A2.l_2;

import K1.C1_2;
import K1.T0_2;
import K1.b_2;
import K1.e0_2;
import K1.z0_2;

import app.playback.PlaybackTracker;
import app.playback.ResultHolder;

import B0.k_2;

import E0.J_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.ralronia.aegis.R;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.UUID;

/**
 * A service that hosts a media library session for the player and offers controllers a stop command.
 */
public class VdoPlaybackService extends T0_2 {
  public ResultHolder session;
  public String sessionId;
  public e0_2 librarySession = null;

  @Override
  public final void onCreate() {
    super.onCreate();
    // The same id is passed back to ResultHolder.release, so it must stay unchanged for the
    // service's lifetime.
    sessionId = UUID.randomUUID().toString();
    Context context = getBaseContext();
    session = ResultHolder.create(context, sessionId);
    PlaybackTracker tracker = session.tracker;
    J_2 player = session.player;

    ApiRequest mediaNotificationManagerConfig = new ApiRequest();
    C1_2 stopCommand = new C1_2("VDO_COMMAND_STOP", new Bundle()); // VDO command
    // Both buttons share one stop command and differ only in their final flag.
    mediaNotificationManagerConfig.customCommands = Arrays.asList(new b_2[] {
      new b_2(stopCommand, -1, 0, R.drawable.vdo_ic_stop_session_command, null, "Stop", Bundle.EMPTY, true),
      new b_2(stopCommand, -1, 0, R.drawable.vdo_ic_stop_session_command, null, "Stop", Bundle.EMPTY, false)
    });
    mediaNotificationManagerConfig.playbackTracker = tracker;

    k_2 serviceRef = new k_2(this);
    l_2 callback = new l_2(serviceRef);
    librarySession = new e0_2(this, player, ImmutableList.of(), mediaNotificationManagerConfig,
        Bundle.EMPTY, Bundle.EMPTY, callback);
  }

  @Override
  public final IBinder onBind(final Intent intent) {
    // A null intent yields no binder instead of reaching the action comparison.
    if (intent == null) {
      return null;
    } else if ("androidx.media3.session.MediaLibraryService".equals(intent.getAction())) {
      return d();
    } else {
      return super.onBind(intent);
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    releasePlayback();
  }

  @Override
  public final void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    // Only the CONTINUE_PLAYBACK_ON_BACK_PRESS mode stops the service and releases playback when
    // the task is removed; other modes leave it running.
    if (session.backPressMode.equals("CONTINUE_PLAYBACK_ON_BACK_PRESS")) {
      stopSelf();
      releasePlayback();
    }
  }

  public final void releasePlayback() {
    if (session != null) {
      session.release(getBaseContext(), sessionId);
    }
    session = null;
    if (librarySession != null) {
      final e0_2 ls = librarySession;
      // The field is cleared before teardown, so a second call finds null and skips it; any
      // exception from the teardown is swallowed.
      librarySession = null;
      try {
        // z0_2.c is changed only while holding z0_2.b.
        synchronized (z0_2.b) {
          z0_2.c.remove(ls.a.i);
        }
        ls.a.w();
      } catch (Exception ignored) { }
    }
  }
}
