// Stand-in for a class of media3's TS extractor / datatransport that the code names transport.TransportRunner: only the members the code calls.
package transport;

public class TransportRunner {
    public TransportRunner(Object... args) {
    }
}
