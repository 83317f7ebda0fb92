// Stand-in for media3's ParserException (androidx.media3.common.ParserException): only the members the code calls.
package media;

import java.io.IOException;

public final class DecodeException extends IOException {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
