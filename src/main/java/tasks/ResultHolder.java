package tasks;

import telemetry.PlaybackSession;

/**
 * The session's flush timer: each run sends what is pending and runs again after the interval
 * until the session closes.
 */
public final class ResultHolder implements Runnable {
  public final PlaybackSession session;
  public final long intervalSeconds;

  public ResultHolder(PlaybackSession session, long intervalSeconds) {
    this.session = session;
    this.intervalSeconds = intervalSeconds;
  }

  @Override
  public void run() {
    // Once the session is closed the chain stops and nothing more is posted.
    if (session.closed) {
      return;
    }
    session.flush();
    if (session.workerHandler != null) {
      // An interval of 30 gives 30000 ms; without a handler the timer stops after this run.
      session.workerHandler.postDelayed(this, intervalSeconds * 1000L);
    }
  }
}
