// Stand-in for Cast's CastSession (com.google.android.gms.cast.framework.CastSession): a session to a device that a run created.
package session;

import com.google.android.gms.cast.CastDevice;

import A3.m_2;
import tracks.RemoteClient;

public final class CastSession extends SessionEvent {
    public final CastDevice castDevice;
    public final RemoteClient mediaClient;
    public final String sessionId;

    public CastSession(String deviceName) {
        castDevice = new CastDevice(deviceName);
        mediaClient = new RemoteClient();
        sessionId = Long.toHexString(System.nanoTime());
    }

    // Sends a receiver-application request; the stand-in device has its application running.
    public static void h(CastSession session, String request, m_2 task) {
        if (!task.complete) task.h(session.sessionId);
    }

    @Override
    public boolean isConnected() {
        return mediaClient.connected;
    }

    public String describe() {
        return castDevice.v + " (" + sessionId + ")";
    }
}
