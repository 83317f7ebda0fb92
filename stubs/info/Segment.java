// Stand-in for a Play services SafeParcelable of two Vector3 points (app.download2.ParcelCreator kind 28): only the constructor the code calls.
package info;

public final class Segment {
    public Segment(Vector3 from, Vector3 to) {
    }
}
