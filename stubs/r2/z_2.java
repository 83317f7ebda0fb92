// Stand-in for datatransport's Logging (com.google.android.datatransport.runtime.logging.Logging) under its shrunk name; the
// merged class also holds emoji2's MetadataListReader.read (X), here the font buffer as it is.
package r2;

import android.util.Log;

public final class z_2 {
    public static java.nio.ByteBuffer X(java.nio.ByteBuffer buffer) {
        return buffer.duplicate();
    }

    /**
     * Logs without the isLoggable check that datatransport's Logging makes first.
     */
    public static void d(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void w(String tag, String format, Object arg) {
        Log.w("TransportRuntime." + tag, String.format(format, arg));
    }
}
