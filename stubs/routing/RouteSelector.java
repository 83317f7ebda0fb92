// Stand-in for MediaRouteSelector (androidx.mediarouter.media.MediaRouteSelector): its control categories.
package routing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
    public static final RouteSelector EMPTY = new RouteSelector(new Bundle(), new ArrayList<>());
    public final Bundle bundle;
    public final List<String> controlCategories;

    public RouteSelector(Bundle bundle, List<String> controlCategories) {
        this.bundle = bundle;
        this.controlCategories = controlCategories;
    }
}
