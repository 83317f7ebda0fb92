package app.download3;

/**
 * Per-id download events. DownloadWatcher calls the added, completed and updated callbacks.
 */
public interface DownloadFilter {
   void onDownloadAdded(String id, DownloadInfo info);

   void onDownloadCompleted(String id, DownloadInfo info);

   void onDownloadDeleted(String id);

   void onDownloadRemoved(String id, DownloadInfo info);

   void onDownloadUpdated(String id, DownloadInfo info);
}
