// Stand-in for Cast's RemoteMediaClient (com.google.android.gms.cast.framework.media.RemoteMediaClient): the created device plays by the Android clock.
package castplayback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;

import java.util.concurrent.CopyOnWriteArraySet;

import app.cast.Logger;
import castmodel.MediaQueueItem;
import castmodel.MediaStatus;
import castservice.PositionEstimator;
import remote.CastSessionAdapter;
import remote.ProgressCallback;
import requests.SeekRequest;
import tracks.ClientRequest;

public class CastPlayer {
    public static final Logger logger = new Logger("MediaClient");
    public final Object lock = new Object();
    public final PositionEstimator positionEstimator = new PositionEstimator();
    public final CopyOnWriteArraySet<CastSessionAdapter> callbacks = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<ProgressCallback> progressListeners = new CopyOnWriteArraySet<>();
    public boolean connected = true;
    // Why the player went idle: 1 when the media finished.
    public int idleReason;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private MediaInfo mediaInfo;
    private int playerState = 1;
    private long position;
    private long since;

    public static void notConnectedResult() {}

    public static void submit(ClientRequest request) {
        request.run();
    }

    /**
     * This takes effect at once and returns nothing, while RemoteMediaClient sends the load to the
     * receiver and returns a PendingResult that completes when the receiver answers.
     */
    public void load(MediaInfo info, boolean autoplay, long startPosition) {
        mediaInfo = info;
        positionEstimator.mediaStatus = new MediaStatus();
        position = startPosition;
        setState(autoplay ? 2 : 3);
    }

    public void play() {
        if (mediaInfo != null) setState(2);
    }

    public void pause() {
        if (mediaInfo != null) setState(3);
    }

    public void stop() {
        mediaInfo = null;
        positionEstimator.mediaStatus = null;
        setState(1);
    }

    public void requestStatus() {
        notifyUpdate();
    }

    public void seek(SeekRequest request) {
        position = Math.max(0, request.position);
        since = SystemClock.elapsedRealtime();
        notifyUpdate();
    }

    public long getPosition() {
        long now = playerState == 2 ? position + SystemClock.elapsedRealtime() - since : position;
        return mediaInfo != null && mediaInfo.w > 0 ? Math.min(now, mediaInfo.w) : now;
    }

    public long getApproximatePosition() {
        return getPosition();
    }

    public long getBufferedPosition() {
        return mediaInfo == null ? 0 : Math.max(mediaInfo.w, getPosition());
    }

    public long getStreamLength() {
        return mediaInfo == null ? 0 : mediaInfo.w;
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isPaused() {
        return playerState == 3;
    }

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    // The stand-in device plays single on-demand items: no live window, no ads, no queue.
    public boolean isLiveStream() {
        return false;
    }

    public boolean isPlayingAd() {
        return false;
    }

    public boolean hasSeekableRange() {
        MediaStatus status = getMediaStatus();
        return status != null && status.M != null;
    }

    /**
     * This always gives null, while RemoteMediaClient returns the current queue item from the
     * media status.
     */
    public MediaQueueItem getCurrentItem() {
        return null;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        return positionEstimator.mediaStatus;
    }

    public boolean isConnected() {
        return connected;
    }

    public void registerCallback(CastSessionAdapter callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(CastSessionAdapter callback) {
        callbacks.remove(callback);
    }

    public void addProgressListener(ProgressCallback listener) {
        progressListeners.add(listener);
    }

    private void setState(int state) {
        position = getPosition();
        since = SystemClock.elapsedRealtime();
        playerState = state;
        handler.removeCallbacks(tick);
        // Progress is reported every 1000 ms, while RemoteMediaClient uses the interval given when
        // the progress listener is added.
        if (state == 2) handler.postDelayed(tick, 1000);
        notifyUpdate();
    }

    private void tick() {
        long duration = getStreamLength();
        for (ProgressCallback listener : progressListeners) {
            listener.onProgress(getPosition(), duration);
        }
        if (duration > 0 && getPosition() >= duration) {
            idleReason = 1;
            stop();
        } else if (playerState == 2) {
            handler.postDelayed(tick, 1000);
        }
    }

    private void notifyUpdate() {
        for (CastSessionAdapter callback : callbacks) {
            callback.onUpdate();
        }
    }
}
