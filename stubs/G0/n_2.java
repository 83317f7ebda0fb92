// Stand-in for a media3 AudioRendererEventListener.EventDispatcher event (androidx.media3.exoplayer.audio): the engine stand-in
// has no renderers, so there is no listener to forward to.
package G0;

public final class n_2 implements Runnable {
    public n_2(Object dispatcher, E0.g_2 counters, int kind) {
    }

    @Override
    public void run() {
    }
}
