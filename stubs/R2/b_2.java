// Stand-in for datatransport's PersistedEvent (com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent).
package R2;

import J2.h_2;
import J2.i_2;

public final class b_2 {
    public final long a;
    public final i_2 b;
    public final h_2 c;

    public b_2(long id, i_2 transportContext, h_2 event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
