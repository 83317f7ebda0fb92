/*
 * Runs one polling pass over the player's current position and duration. It notifies every
 * registered PlaybackListener only for values that changed since the previous pass, then reposts
 * the player's updateRunnable on the main handler after 500 ms.
 */
package app.playback;

import java.util.concurrent.CopyOnWriteArraySet;

import app.player2.PlaybackListener;

public final class PlaybackPoller implements Runnable {
  public final AbstractCalvaRix player;

  /**
   * Both start at 0, so the first pass notifies listeners unless the player also reports 0.
   */
  public long lastDuration;
  public long lastPosition;

  public PlaybackPoller(AbstractCalvaRix player) {
    this.player = player;
    this.lastDuration = 0L;
    this.lastPosition = 0L;
  }

  @Override
  public final void run() {
    AbstractCalvaRix player = this.player;
    // Despite the local names, getCurrentPosition feeds onSeek and getDuration feeds
    // onBufferUpdate.
    long duration = player.getCurrentPosition();
    long position = player.getDuration();
    CopyOnWriteArraySet listeners = player.listeners;
    if (duration != lastDuration) {
      for (PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>) listeners)
        listener.onSeek(duration);
    }

    if (position != lastPosition) {
      for (PlaybackListener listener : (CopyOnWriteArraySet<PlaybackListener>) listeners)
        listener.onBufferUpdate(position);
    }

    this.lastDuration = duration;
    this.lastPosition = position;
    player.mainHandler.postDelayed(player.updateRunnable, 500L);
  }
}
