// Stand-in for Cast's API client connection state (com.google.android.gms.cast.Cast's client): 1 means not connected.
package cast;

public final class ResultHolder {
    public int state = 1;
}
