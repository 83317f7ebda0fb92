// Stand-in for Cast's media-request response data (com.google.android.gms.cast.internal) that a completed request carries.
package app.cast;

public class ResponseInfo {
}
