// Stand-in for media3's DRM session release task: only the members the code calls.
package K0;

public final class ResourceReleaser {
    public data.Holder.Releasable resource;
}
