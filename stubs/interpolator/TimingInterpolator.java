// Stand-in for AndroidX's FastOutLinearIn (0), FastOutSlowIn (1) and LinearOutSlowIn (DECELERATE_CURVE) interpolators
// (androidx.interpolator.view.animation), as framework path interpolators.
package interpolator;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class TimingInterpolator implements Interpolator {
    public static final int DECELERATE_CURVE = 2;
    private final PathInterpolator curve;

    public TimingInterpolator(int kind) {
        // These are exact curves, while AndroidX reads the same curves from sampled lookup tables,
        // so the values differ slightly.
        curve = kind == 0 ? new PathInterpolator(0.4f, 0f, 1f, 1f)
                : kind == 1 ? new PathInterpolator(0.4f, 0f, 0.2f, 1f) : new PathInterpolator(0f, 0f, 0.2f, 1f);
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
