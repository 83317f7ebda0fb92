/*
 * Relays SurfaceHolder events to one of two views chosen by kind. Kind 0 tracks whether a
 * CalvaRixView's surface exists; once it is created, the view registers its receivers and, if
 * needed, starts its playback service. Other kinds work on a g5.m_2 view. Its s field records
 * whether the surface exists, and the FlutterRenderer in u is used only while u is set and t is
 * false. On those kinds size changes go to the renderer's JNI, creation calls e, and destruction
 * stops rendering to the surface.
 */
package app.player2;

import android.view.SurfaceHolder;
import android.view.View;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final int kind;
    public final View view;

    public SurfaceCallback(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Kind 0 ignores size changes. Otherwise the new width and height go to flutterJNI when a
        // renderer is attached and t is false.
        switch (this.kind) {
            case 0:
                {
                    char[] charTable = common.Constants.CHAR_TABLE;
                    return;
                }
            default:
                {
                    g5.m_2 surfaceView = (g5.m_2) this.view;
                    FlutterRenderer renderer = surfaceView.u;
                    if (renderer != null && !surfaceView.t) {
                        if (renderer == null) {
                            throw new IllegalStateException("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
                        }
                        renderer.flutterJNI.onSurfaceChanged(width, height);
                    }
                    return;
                }
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        View view = this.view;
        switch (this.kind) {
            case 0:
                {
                    char[] charTable = common.Constants.CHAR_TABLE;
                    CalvaRixView playerView = (CalvaRixView) view;
                    // surfaceReady is set before the checks, so it records the surface even when
                    // the view is released or not yet initialized.
                    playerView.surfaceReady = true;
                    if (!playerView.released && playerView.initialized) {
                        // Registration is skipped when receivers are already registered, so
                        // repeated surface creation does not register them twice.
                        if (!playerView.receiversRegistered) {
                            playerView.registerReceivers();
                        }
                        // When wantsPlayback is true, as PlayerReceiver sets it after another view
                        // becomes active, the service is not started here.
                        if (!playerView.wantsPlayback) {
                            playerView.initPlaybackService(true);
                        }
                    }
                    return;
                }
            default:
                {
                    g5.m_2 surfaceView = (g5.m_2) view;
                    // s is set whether or not a renderer is attached; e is called only when u is
                    // non-null and t is false.
                    surfaceView.s = true;
                    if (surfaceView.u != null && !surfaceView.t) {
                        surfaceView.e();
                    }
                    return;
                }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        View view = this.view;
        switch (this.kind) {
            case 0:
                {
                    char[] charTable = common.Constants.CHAR_TABLE;
                    ((CalvaRixView) view).surfaceReady = false;
                    return;
                }
            default:
                {
                    g5.m_2 surfaceView = (g5.m_2) view;
                    // s is cleared first; rendering to the surface stops only when a renderer is
                    // attached and t is false.
                    surfaceView.s = false;
                    FlutterRenderer renderer = surfaceView.u;
                    if (renderer != null && !surfaceView.t) {
                        if (renderer == null) {
                            throw new IllegalStateException("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
                        }
                        renderer.stopRenderingToSurface();
                    }
                    return;
                }
        }
    }
}
