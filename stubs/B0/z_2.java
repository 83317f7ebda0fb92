// Stand-in for media3's HttpDataSource.HttpDataSourceException: only the members the code calls.
package B0;

import datasource.DataSpec;

import java.io.IOException;

public class z_2 extends IOException {
    public final DataSpec u;

    public z_2(String message, Throwable cause, DataSpec dataSpec) {
        super(message, cause);
        this.u = dataSpec;
    }
}
