// Stand-in for media3-session's SequencedFutureManager: only the members the code calls.
package app.media.control;

public final class PlaybackInfo {
    private int nextSequence;

    /**
     * resultWhenClosed is ignored; SequencedFutureManager keeps it for release.
     */
    public synchronized Sequenced resolve(Object resultWhenClosed) {
        return new Sequenced(nextSequence++);
    }

    public void notifyChanged() {
    }

    public static final class Sequenced {
        public final int sequence;

        Sequenced(int sequence) {
            this.sequence = sequence;
        }
    }
}
