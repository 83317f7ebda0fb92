package resolver;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import cache.PlayerCache;

/**
 * Picks the DASH manifest to play: the URI kept in PlayerCache for the same media key, else null,
 * which plays the meta's own URI.
 */
public final class ManifestResolver {
    private ManifestResolver() {
    }

    /**
     * Only the context and media key affect the result; metaJson and otp do not.
     */
    public static Uri resolve(Context context, String mediaKey, String metaJson, String otp) {
        Object cached = PlayerCache.getInstance(context).cachedValue;
        // Only a Pair whose first equals mediaKey counts as a hit.
        if (cached instanceof Pair && ((Pair) cached).first.equals(mediaKey)) {
            return (Uri) ((Pair) cached).second;
        }
        return null;
    }
}
