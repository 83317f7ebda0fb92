// Stand-in for Material's MotionTiming (com.google.android.material.animation.MotionTiming): delay, duration, interpolator and
// repeat settings of one animated property.
package app.animation;

import android.animation.TimeInterpolator;

public class IntegrityStore {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
