// Stand-in for media3-session's player holder that a layout callback receives: only the members the code calls.
package K1;

public final class LayoutHolder {
    public Object player;
    public Object layout;

    public void detachSurface() {
    }
}
