// Stand-in for media3's TransferListener / Loader.Callback: only the members the code calls.
package loader;

import datasource.DataSpec;

public interface TransferListener {
    default void onLoadStarted(DataSpec dataSpec, long elapsedRealtimeMs, long loadDurationMs, boolean isLast) {
    }

    default void onTransferEnd(DataSpec dataSpec, long startTimeMs, long durationMs) {
    }

    LoadErrorAction onLoadError(DataSpec dataSpec, long elapsedRealtimeMs, long loadDurationMs, java.io.IOException error, int errorCount);
}
