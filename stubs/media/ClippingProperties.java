// Stand-in for media3's MediaItem.ClippingProperties (androidx.media3.common.MediaItem.ClippingProperties): only the members the code calls.
package media;

import v0.u_2;
import v0.v_2;

public final class ClippingProperties extends v_2 {
    public ClippingProperties(u_2 builder) {
        super(builder);
    }
}
