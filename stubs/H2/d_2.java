// Stand-in for datatransport's CctTransportBackend under its shrunk name: events go through undecorated.
package H2;

import J2.h_2;

public final class d_2 implements K2.g_2 {
    /**
     * Returns the event unchanged; datatransport's decorate adds device metadata.
     */
    public h_2 a(h_2 event) {
        return event;
    }
}
