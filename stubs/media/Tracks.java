// Stand-in for media3's Tracks (androidx.media3.common.Tracks): only the members the code calls.
package media;

import com.google.common.collect.ImmutableList;

import v0.j0_2;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(ImmutableList.of());

    public final ImmutableList<j0_2> a;

    public Tracks(ImmutableList<j0_2> groups) {
        this.a = groups;
    }
}
