package app.download;

/**
 * Receives the argument that was given to FileDownloadTask, once the task has finished.
 */
public interface FileDownloadCallback {
    /**
     * FileDownloadTask does not call it when the download ends in an I/O error.
     */
    void onFileDownloaded(String str);
}
