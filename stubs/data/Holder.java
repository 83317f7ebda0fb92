// Stand-in for a media3 resource holder: only the members the code calls.
package data;

public final class Holder {
    public Releasable resource;

    public interface Releasable {
        void release();
    }
}
