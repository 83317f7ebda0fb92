// Stand-in for media3's DataSourceException as reading or closing a source throws it: only the members the code calls.
package app.media.datasource;

import java.io.IOException;

/**
 * Holds only a cause; media3's DataSourceException also carries a reason code.
 */
public final class TransferException extends IOException {
    public TransferException(Throwable cause) {
        super(cause);
    }
}
