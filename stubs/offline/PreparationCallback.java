// Stand-in for media3's DownloadHelper.Callback: only the members the code calls.
package offline;

import java.io.IOException;

public interface PreparationCallback {
    void onPrepared(R0.j helper);

    void onError(IOException e);
}
