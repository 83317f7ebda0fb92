// Stand-in for media3's HttpDataSource.InvalidResponseCodeException: only the members the code calls.
package B0;

import datasource.DataSpec;

public final class B_2 extends z_2 {
    public final int w;

    public B_2(int responseCode, DataSpec dataSpec) {
        super("Response code: " + responseCode, null, dataSpec);
        this.w = responseCode;
    }
}
