package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class HandlerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LinearInterpolator interpolator = C3.a_2.a;
        new Handler(Looper.getMainLooper(), new ErrorMessageCallback());
    }
}
