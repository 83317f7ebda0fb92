// Stand-in for datatransport's uptime Clock as the TransportRuntime factory (app.download2.AudioFocusHolder.get) builds it: only the
// constructor the code calls.
package options;

public final class IntOption {
    public IntOption(int kind) {
    }
}
