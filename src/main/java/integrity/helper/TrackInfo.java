package integrity.helper;

import L1.ControllerToken;
import L1.MediaSessionWrapper;

import android.content.Context;
import android.media.session.MediaController;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import media.SparseFlags;

/**
 * Holds what the constructor that built it was given: the analytics events of one iteration
 * (flags, eventTimes), a media controller (payload holds its registered callbacks, session its
 * platform controller), the closed-caption formats a stream declares (payload), or, as the shared
 * instance, the integrity token last obtained (result) and the requests still running (pending).
 */
public final class TrackInfo {
    /**
     * Made on first use under the class lock, and only through the private constructor.
     */
    private static TrackInfo instance;

    /**
     * Each constructor sets only its own fields and leaves the others null, so read only those of
     * the constructor used.
     */
    public SparseFlags flags;
    public SparseArray eventTimes;
    public Object payload;
    public Object session;
    public Object pending;
    public Object result;

    public TrackInfo(SparseFlags flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }

    public TrackInfo(Context context, ControllerToken token) {
        this.payload = new HashSet();
        // The payload starts empty and collects the callbacks registered later.
        this.session = new MediaSessionWrapper(new MediaController(context, token.token));
    }

    public TrackInfo(List closedCaptionFormats) {
        this.payload = closedCaptionFormats;
    }

    private TrackInfo() {
        this.pending = new HashMap();
    }

    // One instance serves the whole process, so a token obtained once is seen by every later
    // request.
    public static synchronized TrackInfo getInstance(Context context) {
        if (instance == null) {
            instance = new TrackInfo();
        }
        return instance;
    }
}
