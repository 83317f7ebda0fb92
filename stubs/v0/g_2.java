// Stand-in for media3's BundleListRetriever (androidx.media3.common.BundleListRetriever): the binder that hands a list of bundles
// to a controller; the session stand-in sends nothing across processes.
package v0;

import java.util.List;

public final class g_2 {
    public g_2(List bundles) {
    }
}
