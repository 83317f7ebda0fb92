/*
 * Runnable with two jobs chosen by type: 0 copies every download from the tracker's index into its
 * downloadsById map, and any other value calls notifyDownloadsChanged on the tracker.
 */
package app.download;

import android.database.Cursor;
import android.util.Log;

import java.io.IOException;

public final class DownloadRefresher implements Runnable {
    public final int type;
    public final DownloadTracker tracker;

    public DownloadRefresher(DownloadTracker tracker, int type) {
        this.type = type;
        this.tracker = tracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DownloadTracker downloadTracker = this.tracker;
                downloadTracker.getClass();
                try {
                    R0.a_2 downloads = downloadTracker.downloadIndex.g();
                    Cursor cursor = downloads.s;
                    try {
                        // An Android cursor starts before the first row, so position + 1 moves to
                        // row 0 first, and the loop ends when the move past the last row fails. A
                        // later row with the same a.t key overwrites an earlier one, and the map
                        // is not cleared first, so existing entries stay.
                        while (cursor.moveToPosition(cursor.getPosition() + 1)) {
                            R0.d_2 download = R0.b_2.e(cursor);
                            downloadTracker.downloadsById.put(download.a.t, download);
                        }
                    } catch (Throwable th) {
                        try {
                            downloads.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    downloads.close();
                    return;
                } catch (IOException e) {
                    Log.w("DownloadTracker", "Failed to refresh downloads", e);
                    return;
                }
            default:
                this.tracker.notifyDownloadsChanged();
                return;
        }
    }
}
