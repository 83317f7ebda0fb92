// Stand-in for MediaRouter's RouteInfo (androidx.mediarouter.media.MediaRouter.RouteInfo).
package routing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Route {
    public final RouteProvider provider;
    public RouteDescriptor descriptor;
    public final List dynamicDescriptors = new ArrayList();

    public Route(RouteProvider provider, String descriptorId, String uniqueId, boolean isSystemRoute) {
        this.provider = provider;
    }

    public void maybeUpdateDescriptor(RouteDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void updateDynamicDescriptors(Collection routes) {
        dynamicDescriptors.clear();
        if (routes != null) {
            dynamicDescriptors.addAll(routes);
        }
    }
}
