/*
 * Runs deferred work on a position value, chosen by mode. Mode 0 stores a resume position for the
 * player's current session while holding player.lock. It may also mark the media as not deletable.
 * Every other mode passes the position to the target's u object through n.
 */
package app.playback;

import app.player2.MediaItem;
import common.Constants;

public final class ProgressTask implements Runnable {
  public final int mode;
  public final Object target;
  public final long position;

  public ProgressTask(Object target, long position, int mode) {
    this.mode = mode;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        AbstractCalvaRix player = (AbstractCalvaRix) this.target;
        long position = this.position;
        synchronized (player.lock) {
          if (player.sessionInfo != null) {
            MediaItem media = player.sessionInfo.mediaInfo;
            // For live media the position is stored relative to the clip start, e.g. position 5000
            // with clipStart 60000 is saved as "65000".
            if (media.live) {
              position += media.clipStart;
            }

            // Nothing is saved unless Constants.shouldSavePosition accepts the position against
            // player.durationMs.
            if (Constants.shouldSavePosition(position, player.durationMs)) {
              // The position is saved as text under the media id key.
              player.storage.updateResumePosition(player.sessionInfo.mediaInfo.mediaId, "" + position);
            }

            // When the session options report needsFetch, the stored entry is flagged so it cannot
            // be deleted.
            if (player.sessionInfo.options != null && player.sessionInfo.options.needsFetch()) {
              player.storage.setCanDelete(player.sessionInfo.mediaInfo.mediaId, false);
            }
          }
          // This break keeps mode 0 from falling through into the default branch.
          break;
        }
      default:
        A2.l_2 dispatcher = (A2.l_2) this.target;
        int value = y0.Util.a;
        ((G0.t_2) dispatcher.u).n(this.position);
    }

  }
}
