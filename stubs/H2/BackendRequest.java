// Stand-in for datatransport's CctTransportBackend.HttpRequest.
package H2;

import java.net.URL;

import I2.LogRequest;

public final class BackendRequest {
    public final URL url;
    public final LogRequest body;
    public final String apiKey;

    public BackendRequest(URL url, LogRequest body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
