// Stand-in for datatransport's BatchedLogRequest (com.google.android.datatransport.cct.internal.BatchedLogRequest): carries nothing.
package I2;

public final class LogRequest {
}
