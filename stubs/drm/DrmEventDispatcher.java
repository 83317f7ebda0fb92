// Stand-in for media3's DrmSessionEventListener.EventDispatcher: only the members the code calls.
package drm;

public final class DrmEventDispatcher {
    public final int a;
    public final T0.B_2 b;

    public DrmEventDispatcher() {
        this.a = 0;
        this.b = null;
    }
}
