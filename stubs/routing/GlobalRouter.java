// Stand-in for MediaRouter's GlobalMediaRouter (androidx.mediarouter.media.MediaRouter): no provider offers routes, so only what the code selects is kept.
package routing;

import java.util.Collection;

public final class GlobalRouter {
    public RouteController requestedController;
    public Route requestedRoute;
    public RouteController selectedController;
    public Route selectedRoute;

    public String assignRouteUniqueId(RouteProvider provider, String routeId) {
        // Returns the id unchanged, where MediaRouter makes it unique per provider.
        return routeId;
    }

    public void selectRouteInternal(GlobalRouter router, Route route, RouteController controller, int reason,
            Route requested, Collection dynamicRoutes) {
        selectedRoute = route;
        selectedController = controller;
        route.updateDynamicDescriptors(dynamicRoutes);
    }

    public void updateRouteDescriptor(Route route, RouteDescriptor descriptor) {
        route.maybeUpdateDescriptor(descriptor);
    }
}
