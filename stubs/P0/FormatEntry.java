// Stand-in for media3's MediaCodecInfo as a format matcher: only the members the code calls.
package P0;

public final class FormatEntry {
    public String name;
    public String mime;

    public boolean matches(Object format, boolean checkCodecs) {
        return false;
    }
}
