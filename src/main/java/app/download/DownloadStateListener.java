/*
 * Mirrors download-manager events into a DownloadTracker. On a change it stores the download under
 * its request key, rebuilds its DownloadInfo for every watcher and passes the change to the shared
 * notifier. On a removal it drops the key, tells each watcher's filters, clears the notified id
 * and notifies with no listener. The remaining callbacks are ignored.
 */
package app.download;

import app.download3.DownloadFilter;
import app.download3.DownloadInfo;
import app.download3.DownloadWatcher;
import common.EventListener;

import R0.d_2;
import R0.m_2;
import R0.o_2;

public final class DownloadStateListener implements m_2 {
    public final DownloadTracker manager;

    public DownloadStateListener(DownloadTracker tracker) {
        this.manager = tracker;
    }

    @Override
    public final void a() {
        // ignore
    }

    @Override
    public final void d(o_2 downloadManager, boolean z) {
        // ignore
    }

    @Override
    public final void f(o_2 downloadManager) {
        // ignore
    }

    @Override
    public final void b(d_2 download, Exception e) {
        DownloadTracker tracker = this.manager;
        // Keyed by the request's t value, the same key filterByType uses, so a later change
        // replaces the earlier entry; the exception argument is not used.
        tracker.downloadsById.put(download.a.t, download);
        DownloadInfo info = DownloadInfo.fromDownloadJson(download);
        for (DownloadWatcher listener: tracker.listeners) {
            listener.notifyDownloadChanged(info);
        }

        EventListener currentListener = null;
        if (tracker.currentDownload != null) {
            currentListener = (EventListener) tracker.currentDownload.listener;
        }
        tracker.notifier.handleDownloadChange(tracker.appContext, download, "downloadChanged", currentListener);
    }

    @Override
    public final void c(d_2 download) {
        DownloadTracker tracker = this.manager;
        tracker.downloadsById.remove(download.a.t);
        for (DownloadWatcher listener : tracker.listeners) {
            // Watchers track downloads by metadata.title rather than by the map key, so onDeleted
            // and notifiedIds both use the title.
            DownloadInfo download1 = DownloadInfo.fromDownloadJson(download);
            for (DownloadFilter filter : listener.listenerHost.listeners) {
                filter.onDeleted(download1.metadata.title);
            }
            listener.notifiedIds.remove(download1.metadata.title);
        }
        tracker.notifier.handleDownloadChange(tracker.appContext, download, "downloadRemoved", null);
    }

    @Override
    public final void e() {
        // ignore
    }
}
