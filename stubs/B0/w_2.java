// Stand-in for media3's FileDataSource.FileDataSourceException: only the members the code calls.
package B0;

import java.io.IOException;

public final class w_2 extends IOException {
    public w_2(Throwable cause) {
        super(cause);
    }
}
