/*
 * Every beacon POST runs on one HandlerThread, so requests go one at a time in the order they were
 * posted and never on the caller's thread. An I/O failure, a non-2xx status and an empty body all
 * give a null reply. Subclasses can add settings through configureConnection, which runs after the
 * fixed headers and before the body is written.
 */
package network;

import telemetry.BeaconRequest;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Posts session beacons on its own thread. Message 1 sends a session init and hands the reply
 * body, the session id, to the request's callback (null when the post fails); message 2 sends an
 * update.
 */
public class BeaconSender implements Handler.Callback {
  public final HandlerThread thread;
  public final Handler handler;

  public BeaconSender() {
    thread = new HandlerThread("BeaconSender");
    // The thread is started first, because getLooper returns null for a thread that is not
    // running.
    thread.start();
    handler = new Handler(thread.getLooper(), this);
  }

  public void configureConnection(HttpURLConnection conn) {
  }

  @Override
  public final boolean handleMessage(Message msg) {
    BeaconRequest request = (BeaconRequest) msg.obj;
    String reply = null;
    try {
      reply = post(request);
    } catch (IOException e) {
      Log.e("BeaconSender", Log.getStackTraceString(e));
    }
    // Updates drop the reply. A session init with a callback is always called back, with null on
    // failure, so the caller learns the outcome.
    if (msg.what == 1 && request.callback != null) {
      request.callback.onFileDownloaded(reply);
    }
    return true;
  }

  private String post(BeaconRequest request) throws IOException {
    HttpURLConnection conn = (HttpURLConnection) request.url.openConnection();
    try {
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(15000);
      conn.setDoOutput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "application/json");
      // This runs after the defaults, so an override can replace them. It also runs before
      // getOutputStream, after which request headers can no longer change.
      configureConnection(conn);
      try (OutputStream out = conn.getOutputStream()) {
        out.write(request.body.getBytes(StandardCharsets.UTF_8));
      }
      // Any status from 200 to 299 passes, e.g. 204 reads on, while 301 gives null.
      if (conn.getResponseCode() / 100 != 2) {
        return null;
      }
      StringBuilder sb = new StringBuilder();
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
        String line;
        // readLine strips line breaks, so a multi-line body comes back joined without them.
        while ((line = reader.readLine()) != null) {
          sb.append(line);
        }
      }
      String body = sb.toString().trim();
      return body.isEmpty() ? null : body;
    } finally {
      // The connection is released on every path, including the early null return and thrown
      // exceptions.
      conn.disconnect();
    }
  }
}
