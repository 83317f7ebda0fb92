// Stand-in for Cast's RemoteMediaClient (com.google.android.gms.cast.framework.media.RemoteMediaClient): the created device plays by the Android clock.
package tracks;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;

import java.util.concurrent.CopyOnWriteArraySet;

import castmodel.MediaStatus;
import remote.CastSessionAdapter;
import remote.ProgressCallback;
import requests.SeekRequest;

public final class RemoteClient {
    public final CopyOnWriteArraySet<CastSessionAdapter> callbacks = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<ProgressCallback> progressListeners = new CopyOnWriteArraySet<>();
    public boolean connected = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private MediaInfo mediaInfo;
    private MediaStatus status;
    private int playerState = 1;
    private long position;
    private long since;

    public static void notConnectedResult() {}

    public static void submit(ClientRequest request) {
        request.run();
    }

    public void load(MediaInfo info, boolean autoplay, long startPosition) {
        mediaInfo = info;
        status = new MediaStatus();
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
        status = null;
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
        return mediaInfo != null && mediaInfo.duration > 0 ? Math.min(now, mediaInfo.duration) : now;
    }

    public long getBufferedPosition() {
        return mediaInfo == null ? 0 : Math.max(mediaInfo.duration, getPosition());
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

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public MediaStatus getMediaStatus() {
        return status;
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
        if (state == 2) handler.postDelayed(tick, 1000);
        notifyUpdate();
    }

    private void tick() {
        long duration = mediaInfo == null ? 0 : mediaInfo.duration;
        for (ProgressCallback listener : progressListeners) {
            listener.onProgress(getPosition(), duration);
        }
        if (duration > 0 && getPosition() >= duration) {
            mediaInfo = null;
            status = null;
            setState(1);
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
