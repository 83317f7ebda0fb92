// Stand-in for a Play services SafeParcelable of two strings (app.download2.ParcelCreator kind 26): only the constructor the code calls.
package info;

public final class Pair {
    public Pair(String first, String second) {
    }
}
