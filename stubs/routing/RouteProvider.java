// Stand-in for MediaRouteProvider (androidx.mediarouter.media.MediaRouteProvider).
package routing;

public class RouteProvider {
}
