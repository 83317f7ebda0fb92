/*
 * Tags a connection handed to it as a download session by setting its Session-Type request header.
 */
package telemetry;

import network.BeaconSender;

import java.net.HttpURLConnection;

public final class DownloadConnectionSetup extends BeaconSender {

  @Override
  public final void configureConnection(HttpURLConnection conn) {
    conn.setRequestProperty("Session-Type", "download");
  }
}
