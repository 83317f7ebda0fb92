package app.fetch;

/**
 * The player configuration of the meta: its id, theme and options.
 */
public final class PlaybackStateHolder {
    public final String id;
    public final String theme;
    public final PlaybackConfig config;

    /**
     * Keeps the passed references, so the config's lists stay shared with the caller.
     */
    public PlaybackStateHolder(String id, String theme, PlaybackConfig config) {
        this.id = id;
        this.theme = theme;
        this.config = config;
    }
}
