/*
 * Runs one of four repeating jobs for a PlaybackTracker, chosen by taskType, each rescheduling a
 * tracker task on the tracker's handler. Type 0 sends a beat every 15 s. Type 1 saves the resume
 * position every 5 s. Type 2 samples coverage every 500 ms. Any other type reports the session
 * every 300000 ms. Type 1 reschedules only while a player, a media item and download info exist.
 * All types read and write tracker fields directly.
 */
package app.playback;

import android.content.Intent;
import android.util.Log;

import sessions.Session;
import sessions.SessionLock;
import sessions.SessionManager;
import app.download2.OfflineDatabase;
import app.player2.MediaItem;
import E0.J_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.analytics.Analytics;
import storage.DownloadInfo;
import telemetry.PlaybackSession;
import common.Constants;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class PlaybackTickTask implements Runnable {

	/**
	 * 0, 1 and 2 select their jobs; any other value selects the session report.
	 */
	public final int taskType;
	public final PlaybackTracker owner;

	public PlaybackTickTask(PlaybackTracker owner, int taskType) {
		this.taskType = taskType;
		this.owner = owner;
	}

	@Override
	public final void run() {
		PlaybackTracker tracker = owner;
		
		switch (taskType) {
			case 0: {
				// runnable to generate beats
				try {
					PlaybackSession session = tracker.session;

					if (session != null) {
						session.onBeat(tracker.buildEventJson());
					}
				} catch (Exception e) {
					Log.getStackTraceString(e);
				} finally {
					// The repost sits in finally, so a failed beat doesn't end the chain.
					tracker.handler.postDelayed(tracker.bandwidthTask, 15000);
				}
				break;
			}
			case 1: {
				// runnable on heartbeat
				if (tracker.player != null && tracker.mediaItem != null) {
					DownloadInfo di = Constants.getDownloadInfo(tracker.mediaItem);

					if (di != null) {
						J_2 player = tracker.player;
						long position = player.P();
						MediaItem dmi = (MediaItem) di.mediaItem;
						if (dmi.live) {
							// For live items, the position is shifted by clipStart before saving.
							position = player.P() + dmi.clipStart;
						}

						// update resume position
						if (Constants.shouldSavePosition(position, player.x())) {
							OfflineDatabase analyticsManager = tracker.analyticsManager;
							analyticsManager.updateResumePosition(tracker.mediaItem.mediaId, position + "");
						}

						// While an offline item plays, it is marked as not deletable.
						if (di.offline) {
							tracker.analyticsManager.setCanDelete((String) di.mediaId, false);
						}

						tracker.handler.postDelayed(tracker.heartbeatTask, 5000);
					}
				}
				break;
			}
			case 2: {
				// runnable to count video covered seconds
				long now = tracker.player.P();
				int lt = (int) TimeUnit.MILLISECONDS.toSeconds(now);

				try {
					// A second counts only when the sample is exactly one second after the last
					// one, so seeks and repeats are skipped. Example: lastSampleTime 9 and
					// position 10.2 s give lt 10. totalTime rises by one, secondBuckets[10] goes
					// from 0 to 1, and lastTime rises by one. The next sample at 10.7 s gives 10
					// again and adds nothing.
					if (lt == tracker.lastSampleTime + 1) {
						tracker.totalTime += 1;

						if (lt < tracker.secondBuckets.length) {
							int count = tracker.secondBuckets[lt];
							if (count == 0) {
								tracker.secondBuckets[lt] = 1;
								tracker.lastTime += 1;
							} else {
								tracker.secondBuckets[lt] = count + 1;
							}

							if (lt > 0) {
								PlaybackSession session = tracker.session;
								if (session != null) {
									session.recordCoverage(lt);
								}
							}
						}
					}
				} catch (RuntimeException e) {
					Log.getStackTraceString(e);
				} finally {
					// Updated in finally, so the next sample compares against this one even after
					// an error.
					tracker.lastSampleTime = lt;
				}

				// Broadcasts the seconds played and the distinct seconds covered to local
				// receivers.
				Intent intent = new Intent("action_vdo_tc_tp");
				intent.putExtra("vdo_total_played", tracker.totalTime);
				intent.putExtra("vdo_total_covered", tracker.lastTime);
				LocalBroadcastManager manager = LocalBroadcastManager.a(tracker.context);
				manager.c(intent);

				// schedule the next sample after 500 ms
				tracker.handler.postDelayed(tracker.initialTask, 500);

				break;
			}
			default: {
				// report the current session
				try {
					PlaybackSession session = tracker.session;

					if (session != null) {
						SessionManager sessionManager = tracker.sessionManager;
						if (sessionManager != null) {
							SessionLock state = sessionManager.lock;
							String currentId;
							// The current id is read under the lock; the map lookup and send
							// happen outside it.
							synchronized (state) {
								currentId = state.currentSessionId;
							}
							Session entry;
							if (currentId == null) {
								entry = null;
							} else {
								entry = (Session) sessionManager.sessions.get(currentId);
							}
							Analytics.sendSession(session, entry != null ? entry.toMap(false) : null);
						}
					}
				} catch (JSONException e) {
					e.getMessage();
				}

				// Reposted whether or not the report succeeded.
				tracker.handler.postDelayed(tracker.timeoutTask, 300000);
			}
		}
	}
}
