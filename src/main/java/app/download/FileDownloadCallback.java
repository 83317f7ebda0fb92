package app.download;

/**
 * Receives the argument that was given to FileDownloadTask, once the task has finished.
 */
public interface FileDownloadCallback {
    /**
     * This is called whether or not the download succeeded.
     */
    void onFileDownloaded(String str);
}
