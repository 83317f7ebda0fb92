/*
 * Listener for per-id download events: queued on first sight of an id, then completed, failed,
 * changed or deleted.
 */
package app.download3;

public interface DownloadFilter {
   void onQueued(String id, DownloadInfo info);

   void onCompleted(String id, DownloadInfo info);

   void onDeleted(String id);

   void onFailed(String id, DownloadInfo info);

   void onChanged(String id, DownloadInfo info);
}
