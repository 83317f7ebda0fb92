// Stand-in for media3's Util (androidx.media3.common.util.Util): only the members the code calls.
package y0;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Objects;

public final class Util {
    public static final int a = Build.VERSION.SDK_INT;

    public static boolean a(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    public static long O(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }

    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static Looper v() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static boolean S(Handler handler, Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) {
            return false;
        }
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    /**
     * Unlike media3's Util.transformFutureAsync, cancelling the returned future does not cancel
     * the input here.
     */
    public static SettableFuture c0(ListenableFuture input, AsyncFunction function) {
        SettableFuture output = SettableFuture.create();
        Futures.addCallback(input, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    output.setFuture(function.apply(result));
                } catch (Throwable e) {
                    output.setException(e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                output.setException(e);
            }
        }, MoreExecutors.directExecutor());
        return output;
    }

    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case -2: return "none";
            case -1: return "unknown";
            case 0: return "default";
            case 1: return "audio";
            case 2: return "video";
            case 3: return "text";
            case 4: return "image";
            case 5: return "metadata";
            case 6: return "camera motion";
            default: return trackType >= 10000 ? "custom (" + trackType + ")" : "?";
        }
    }
}
