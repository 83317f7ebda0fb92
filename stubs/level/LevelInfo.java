// Stand-in for a library Parcelable of one int that a merged Parcelable.Creator (app.download2.ParcelCreator, kind 16) restores.
package level;

public final class LevelInfo {
    public LevelInfo(int value) {
    }
}
