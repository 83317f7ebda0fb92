// Stand-in for a media3 AudioRendererEventListener.EventDispatcher event (androidx.media3.exoplayer.audio): the engine stand-in
// has no renderers, so there is no listener to forward to.
package G0;

import app.media.MultiHolder;

public final class PostedRunnable implements Runnable {
    public PostedRunnable(MultiHolder dispatcher, PendingEvent event, int kind) {
    }

    @Override
    public void run() {
    }
}
