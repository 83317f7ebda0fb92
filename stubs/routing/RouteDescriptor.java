// Stand-in for MediaRouteDescriptor (androidx.mediarouter.media.MediaRouteDescriptor): its id.
package routing;

public final class RouteDescriptor {
    private final String id;

    public RouteDescriptor(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
