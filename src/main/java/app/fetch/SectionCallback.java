package app.fetch;

/**
 * A player language of the meta: id, name, language code, text direction (1 = rtl) and the hash
 * of its texts.
 */
public final class SectionCallback {
    public final String id;
    public final String name;
    public final String language;
    /**
     * Kept as an int, with 1 marking right-to-left text.
     */
    public final int direction;
    public final String hash;

    public SectionCallback(String id, String name, String language, int direction, String hash) {
        this.id = id;
        this.name = name;
        this.language = language;
        this.direction = direction;
        this.hash = hash;
    }

    /** An empty language with the given direction. */
    public SectionCallback(int direction) {
        // Uses empty strings rather than null, so readers need no null checks on these fields.
        this("", "", "", direction, "");
    }

    /** The name is shared with media3's TS PMT reader for a PID; the engine stand-in reads no TS, so nothing is kept. */
    public SectionCallback(transport.TsStreamState state, int pid) {
        // state and pid are ignored, giving an empty language with direction 0.
        this(0);
    }
}
