// Stand-in for a merged class: Flutter's EventChannel (t: the messenger, u: the name, v: the codec; U sets the stream
// handler), AndroidX media's MediaSessionCompat (handing on to android.media.session.MediaSession),
// media3's PassthroughSectionPayloadReader, datatransport's TransportContext.Builder and the options DownloadHelper step.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;

public final class v_2 {
    public Object t;
    public Object u;
    public Object v;
    private MediaSession session;
    private PlaybackStateCompat state;

    public v_2(Context context, String tag, ComponentName mediaButtonReceiver, PendingIntent mediaButtonIntent) {
        v_2 impl = new v_2();
        impl.session = new MediaSession(context, tag);
        impl.u = new MediaSessionCompat.Token(impl.session.getSessionToken());
        this.session = impl.session;
        this.u = impl;
    }

    public v_2(channel.BinaryMessenger messenger, String name) {
        this.t = messenger;
        this.u = name;
        this.v = messaging.StandardCodec.INSTANCE;
    }

    public void U(messaging.EventStreamHandler handler) {
        ((channel.BinaryMessenger) t).setMessageHandler((String) u, handler == null ? null
                : new app.download2.AudioFocusHolder(handler, new java.util.concurrent.atomic.AtomicReference(), this));
    }

    public v_2(String mimeType) {
        this.t = mimeType;
    }

    public v_2(int kind, boolean unused) {
    }

    private v_2() {
    }

    public static void B(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(v_2.class.getClassLoader());
        }
    }

    public PlaybackStateCompat E() {
        return state;
    }

    public void P(boolean active) {
        session.setActive(active);
    }

    public void R(MediaSession.Callback callback, Handler handler) {
        session.setCallback(callback, handler);
    }

    public void S(MediaMetadataCompat metadata) {
        session.setMetadata(metadata == null ? null : metadata.toPlatform());
    }

    public void T(PlaybackStateCompat playbackState) {
        ((v_2) u).state = playbackState;
        session.setPlaybackState(playbackState == null ? null : playbackState.toPlatform());
    }

    public void release() {
        session.release();
    }

    public void Q(String backendName) {
        this.t = backendName;
    }

    public J2.i_2 x() {
        return new J2.i_2((String) t, (byte[]) u, v);
    }

    public void w(Context context, String manifestUrl, Object controller) {
        new R0.j(android.net.Uri.parse(manifestUrl), new B0.q_2(0, false))
                .prepare(new app.download2.OptionsCallback((app.download2.PlaybackController) controller));
    }
}
