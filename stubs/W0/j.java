// Stand-in for media3's DefaultTrackSelector.Parameters (androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters): only the members the code calls.
package W0;

import v0.TrackSelectionParameters;

public final class j extends TrackSelectionParameters {
    public static final j r0 = new j(new i_2());

    public final int i;
    public final int j;
    public final boolean k;
    public final boolean G;

    public j(i_2 builder) {
        super(builder);
        this.i = builder.viewportWidth;
        this.j = builder.viewportHeight;
        this.k = builder.viewportOrientationMayChange;
        this.G = builder.G;
    }
}
