// Stand-in for Play services' ApiException (com.google.android.gms.common.api.ApiException): carries the failed call's Status.
package g3;

import com.google.android.gms.common.api.Status;

public class d_2 extends Exception {
    public final Status s;

    public d_2(Status status) {
        // A null status message shows as "null" here; ApiException puts an empty string.
        super(status.s + ": " + status.message);
        this.s = status;
    }
}
