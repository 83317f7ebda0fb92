// Stand-in for datatransport's LogResponse (com.google.android.datatransport.cct.internal.LogResponse): asks for no wait.
package I2;

import java.io.Reader;

public final class ResponseParser {
    public final long waitMillis;

    private ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /**
     * Ignores reader and gives 0, unlike datatransport, which parses the wait.
     */
    public static ResponseParser parse(Reader reader) {
        return new ResponseParser(0L);
    }
}
