// Stand-in for media3's TsPayloadReader.TrackIdGenerator: only the members the code calls.
package H1;

public final class F_2 {
    public int d;
    public String e;
    private final int prefix;
    private final int first;
    private final int step;

    public F_2(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber;
        this.first = firstTrackId;
        this.step = trackIdIncrement;
        this.d = Integer.MIN_VALUE;
    }

    public void a() {
        d = d == Integer.MIN_VALUE ? first : d + step;
        e = prefix + "/" + d;
    }

    /**
     * Returns Integer.MIN_VALUE before any id is made, while media3 throws IllegalStateException.
     */
    public int b() {
        return d;
    }
}
