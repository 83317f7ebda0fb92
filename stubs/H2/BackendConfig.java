// Stand-in for datatransport's CctTransportBackend settings: the read timeout and the request encoder.
package H2;

import g4.EncodingHolder;

public final class BackendConfig {
    public final int readTimeout;
    public final EncodingHolder encoder;

    public BackendConfig(int readTimeout, EncodingHolder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
