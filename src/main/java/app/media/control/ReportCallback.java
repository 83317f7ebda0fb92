/*
 * Sends one JSON feedback payload by HTTP POST when its handler delivers a message, on that
 * handler's looper thread. It then stops that looper, so the thread serves a single report.
 */
package app.media.control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a player feedback report (the JSON payload) from the thread its handler runs on, then ends
 * that thread.
 */
public final class ReportCallback implements Handler.Callback {
    public static final String REPORT_URL = "https://feedback.example/api/report";
    public final String payload;
    public final int kind;

    public ReportCallback(String payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(REPORT_URL).openConnection();
            try {
                // Connecting and reading may each block for up to 15 seconds.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                }
                // Reading the response code completes the exchange; the status value itself is
                // ignored.
                conn.getResponseCode();
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            // A network failure is only logged, and the code still goes on to stop the looper.
            Log.e("ReportCallback", Log.getStackTraceString(e));
        }
        // The current thread's looper finishes the messages already due and then stops, ending the
        // thread.
        Looper.myLooper().quitSafely();
        return true;
    }
}
