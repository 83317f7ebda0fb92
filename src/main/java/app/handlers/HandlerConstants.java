/*
 * Holds a zero default value and, when the class loads, builds a main-looper Handler backed by
 * ErrorMessageCallback.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Handler(Looper.getMainLooper(), new ErrorMessageCallback());
    }
}
