// Stand-in for a class of media3's offline that the code names offline.Region: only the members the code calls.
package offline;

public class Region {
    public Region(Object... args) {
    }
}
