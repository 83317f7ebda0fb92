package caststate;

/**
 * What the cast controller knows of the item it sent to the receiver: the item, its metadata once
 * parsed, and the last position, buffered position and duration the receiver reported.
 */
public final class CastMediaState {
    /**
     * The state itself serves as the fetch tag. Callbacks compare it by identity with the current
     * session.
     */
    public final Object media;
    public Object metadata;
    public boolean prepared;
    public long position;
    public long bufferedPosition;
    public long duration;

    public CastMediaState(Object media) {
        this.media = media;
    }
}
