/*
 * Static helpers with no shared state: validating media items into a future, bit tests on flag
 * ints, string-building shortcuts, null-parameter and cast failures, and state names. Each method
 * stands alone.
 */
package app.fetch;

import C0.MetadataSource;
import C0.MetadataStore;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import b1.MessageSink;

import com.google.android.gms.internal.cast.O2;
import com.google.android.gms.internal.cast.k3_2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.nio.ByteBuffer;

import checks.ArgChecker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import v0.AudioFormat;
import v0.Format;
import v0.MediaItem;

import y0.Assertions;
import y0.PendingMessage;

import telemetry.Futures;

public abstract class StringHelpers {
    /**
     * Returns a failed future at the first item whose localConfiguration is null; otherwise,
     * including for an empty list, it returns an already-completed future holding the same list.
     */
    public static ListenableFuture collectResult(ImmutableList items) {
        UnmodifiableListIterator iterator = items.listIterator(0);
        while (iterator.hasNext()) {
            if (((MediaItem) iterator.next()).localConfiguration == null) {
                Throwable ex = new UnsupportedOperationException();
                SettableFuture completer = SettableFuture.create();
                completer.setException(ex);
                return completer;
            }
        }
        return com.google.common.util.concurrent.Futures.immediateFuture(items);
    }

    public static void dispatchMessage(MessageSink sink, PendingMessage pendingMessage, int value) {
        sink.send(pendingMessage, value, 0);
    }

    /**
     * Always sets bit 0x80 as well, so (1, 2, 4, 8) gives 0x8F.
     */
    public static int combineFlags(int first, int second, int third, int fourth) {
        return first | second | third | 0x80 | fourth;
    }

    /**
     * Reads the "exo_len" bytes as a big-endian long, the ByteBuffer default; a missing entry
     * gives -1.
     */
    public static long readLength(MetadataSource source) {
        byte[] bytes = (byte[]) ((MetadataStore) source).values.get("exo_len");
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : -1L;
    }

    public static int getRepeatMask(int flags) {
        // Keeps only bits 0x100 and 0x80, so 0x1C3 gives 0x180.
        return flags & 0x180;
    }

    public static int getFlagMask(int flags) {
        return flags & 0x40;
    }

    public static boolean isPlaybackActive(int flags, boolean acceptThree) {
        // Only the low three bits count: 4 always passes, and 3 passes only with acceptThree. For
        // example, 0x0B has low bits 3.
        int low = flags & 7;
        return low == 4 || (acceptThree && low == 3);
    }

    public static int sumWithSize(int value, int first, int second) {
        return O2.M(value) + first + second;
    }

    public static String concatWithParts(int first, int second, String str, String str2) {
        // Output order is str, first, str2, second, so (1, 2, "a=", ",b=") gives "a=1,b=2".
        return new StringBuilder(str).append(first).append(str2).append(second).toString();
    }

    public static String appendViewTag(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatWithInt(String str, String str2, int value) {
        // The int goes between the two strings: ("n=", "!", 5) gives "n=5!".
        return new StringBuilder(str).append(value).append(str2).toString();
    }

    public static String concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static String appendBoth(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * If the two keys are equal, the second value overwrites the first.
     */
    public static void putIntPair(int firstValue, app.collection.KeyTypeMap arrayMap, String firstKey, int secondValue, String secondKey) {
        arrayMap.put(firstKey, firstValue);
        arrayMap.put(secondKey, secondValue);
    }

    /**
     * Passes only for null; any non-null value throws ClassCastException.
     */
    public static void requireNullSession(k3_2 value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullObject(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws only when value is 0. It skips the stack to the first ArgChecker frame, then past all
     * consecutive ArgChecker frames, and names the next frame as the method whose parameter was
     * null.
     */
    public static void throwParameterIsNull(String str, int value) {
        if (value == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = ArgChecker.class.getName();
            int index = 0;
            while (!stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            while (stackTrace[index].getClassName().equals(name)) {
                index++;
            }
            StackTraceElement stackTraceElement = stackTrace[index];
            NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str);
            ArgChecker.sanitizeStackTrace(nullPointerException, ArgChecker.class.getName());
            throw nullPointerException;
        }
    }

    public static void logError(String str, String tag, int value) {
        // The logged text is str directly followed by the number.
        Log.e(tag, new StringBuilder(str).append(value).toString());
    }

    public static void logWarning(String str, String str2, String tag) {
        Assertions.warn(tag, new StringBuilder(str).append(str2).toString());
    }

    public static void postEvent(Format format, MessageSink sink) {
        // The format is wrapped in a new AudioFormat before it is queued.
        sink.enqueue(new AudioFormat(format));
    }

    public static void throwCastException(Object obj) {
        throw new ClassCastException();
    }

    public static String stateName(int state) {
        // Maps 1 to CREATED, 2 to UNPACKED, 3 to PACKED and 4 to RELEASED; any other value returns
        // the string "null", not a null reference.
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    return state != 4 ? "null" : "RELEASED";
                }
                return "PACKED";
            }
            return "UNPACKED";
        }
        return "CREATED";
    }
}
