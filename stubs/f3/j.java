// Stand-in for media3-session's MediaLibraryServiceLegacyStub search request entry as the code names it: only the members the code calls.
package f3;

public final class j {
    public final int kind;

    public j(int kind) {
        this.kind = kind;
    }
}
