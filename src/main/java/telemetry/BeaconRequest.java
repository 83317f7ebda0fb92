package telemetry;

import app.download.FileDownloadCallback;

import java.net.URL;

/**
 * One POST for the sender: the session init (message 1), whose reply is the session id given to
 * the callback, or an update (message 2), whose reply is ignored.
 */
public final class BeaconRequest {
  public final URL url;
  public final String body;
  /**
   * Used only for message 1; when it is null the reply is dropped.
   */
  public final FileDownloadCallback callback;

  public BeaconRequest(URL url, String body, FileDownloadCallback callback) {
    this.url = url;
    this.body = body;
    this.callback = callback;
  }
}
