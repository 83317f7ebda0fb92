// Stand-in for media3's Player (androidx.media3.common.Player): only the members the code calls.
package v0;

import android.view.SurfaceView;

import media.Tracks;

public interface U_2 {
    int a();

    // pause
    default void c() {
        g(false);
    }

    void b();

    void d(long positionMs);

    void e(float speed);

    void g(boolean playWhenReady);

    boolean h();

    void i();

    int j();

    long k();

    Timeline l();

    PlaybackParameters m();

    void n(PlaybackParameters parameters);

    boolean r();

    void t(TrackSelectionParameters parameters);

    void v(MediaItem mediaItem);

    PlayerCommands w();

    long x();

    void y(S_2 listener);

    void z();

    Tracks A();

    VideoSize D();

    void H(SurfaceView surfaceView);

    TrackSelectionParameters K();

    void M();

    void O(S_2 listener);

    long P();

    MediaItem R();
}
