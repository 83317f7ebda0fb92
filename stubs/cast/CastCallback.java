// Stand-in for Cast's MessageReceivedCallback (com.google.android.gms.cast.Cast.MessageReceivedCallback).
package cast;

public interface CastCallback {
}
