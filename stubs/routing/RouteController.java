// Stand-in for MediaRouteProvider.RouteController (androidx.mediarouter.media.MediaRouteProvider.RouteController).
package routing;

public class RouteController {
}
