/*
 * Serves two separate uses chosen by the constructor's mode. Mode 1 prepares an 8-byte buffer for
 * decoding big-endian integers from a ByteSource. Any other mode prepares an HTTP request runner.
 * performRequest connects to url with the method picked by requestMethod. It reports the outcome
 * by posting DispatchRunnable on a 200 or FailureTask otherwise to the Handler in handler.
 * Failures are retried by recursion, with retryCount and totalElapsed kept on the instance across
 * attempts.
 */
package app.fetch;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Objects;

import b1.ByteSource;
import io.ebml.StateHolder;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkRequest2 {

    public Object url;
    public Object handler;
    /**
     * 1 selects POST and 2 selects GET. Any other value throws inside the try, and that exception
     * is handled like a failed request.
     */
    public int requestMethod;
    public Object pending;
    public int retryCount;
    /**
     * Milliseconds summed over every attempt. The success callback receives this total, not just
     * the last attempt.
     */
    public long totalElapsed;
    public final Object workBuffer;
    private static HandlerThread handlerThread;

    public NetworkRequest2(int mode) {
        switch (mode) {
            case 1:
                // Mode 1 reuses the fields for reading big-endian values from a byte source
                this.workBuffer = new byte[8];
                this.handler = new ArrayDeque<>();
                this.url = new StateHolder();
                return;
            default:
                pending = null;
                retryCount = 0;
                totalElapsed = 0L;
                // The default mode keeps a Handler of the one "DF" HandlerThread that all instances
                // share in workBuffer, so readBytesAsLong cannot be used in this mode.
                synchronized (NetworkRequest2.class) {
                    // The thread is created once, lazily, under the class lock, so concurrent
                    // constructors share one started thread.
                    if (handlerThread == null) {
                        handlerThread = new HandlerThread("DF");
                        handlerThread.start();
                    }
                }
                this.workBuffer = new Handler(handlerThread.getLooper());
                return;
        }
    }

    /**
     * Reads numBytes bytes and combines them with the first byte most significant. numBytes must
     * be 0 to 8 to fit the buffer, and 0 returns 0.
     */
    public long readBytesAsLong(ByteSource inputReader, int numBytes) {
        byte[] data = (byte[]) this.workBuffer;
        inputReader.readFully(data, 0, numBytes, false);
        long value = 0;
        for (int i = 0; i < numBytes; i++) {
            // Masking with 0xFFL stops sign extension. For bytes 0x01 0xFF this gives (1 << 8) |
            // 255 = 511; an unmasked 0xFF would be -1 and set every bit.
            value = (value << 8) | (data[i] & 0xFFL);
        }
        return value;
    }

    public static String readStream(InputStream is) {
        try {
            BufferedReader bis = new BufferedReader(new InputStreamReader(is));
            StringBuilder str = new StringBuilder();
            String buff;
            // readLine drops line terminators, so a body "a\nb" comes back as "ab". The reader
            // uses the platform default charset.
            while ((buff = bis.readLine()) != null) {
                str.append(buff);
            }
            bis.close();
            return str.toString();
        } catch (Throwable throwable) {
            // Any failure, including a checked IOException, is rethrown unwrapped, so readStream
            // needs no throws clause.
            throw rethrow(throwable);
        }
    }

    public void performRequest() {
        // Stays -1 if the exception comes before a status is read, and FailureTask then receives
        // -1.
        int respCode = -1;
        try {
            long startTime = System.currentTimeMillis();
            // This evaluates to 30000 ms. It is both the connect timeout and the longest wait
            // before a retry.
            int timeout = Math.round(30000.0f);
            String data;
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL((String) this.url)
                    .openConnection();

            httpURLConnection.setRequestProperty("vdo-sdk", "Aegis/1.28.11");

            String method;
            if (this.requestMethod == 1) {
                method = "POST";
            } else if (this.requestMethod == 2) {
                method = "GET";
            } else {
                throw new NullPointerException();
            }
            httpURLConnection.setRequestMethod(method);

            httpURLConnection.setConnectTimeout(timeout);

            respCode = httpURLConnection.getResponseCode();

            if (respCode == 200) {
                data = readStream(httpURLConnection.getInputStream());

                try {
                    new JSONObject(data).toString(2);
                } catch (JSONException | NullPointerException ignored) {
                }
                long elapsed = System.currentTimeMillis() - startTime;
                this.totalElapsed += elapsed;
                ((Handler) this.handler).post(new DispatchRunnable(this, respCode, data, this.totalElapsed));
            } else {
                if (respCode >= 400 && respCode <= 404) {
                    // Status 400 to 404 sets retryCount to 2, which fails the retry check below,
                    // so these are reported at once with the error body.
                    this.retryCount = 2;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                this.totalElapsed += elapsed;
                // The wait fills out a 30 s slot. An attempt that failed after 1000 ms sleeps
                // 29000 ms, and one that took 30000 ms or more does not sleep.
                long timeRemaining = Math.max(0, timeout - elapsed);
                // Retry up to twice while the total time stays under a minute
                if (this.retryCount < 2 && this.totalElapsed < 60000) {
                    ((Handler) this.handler).post(new FailureTask(this, respCode, (String) this.url));
                    this.retryCount++;
                    Thread.sleep(timeRemaining);
                    performRequest();
                    return;
                }
                data = readStream(httpURLConnection.getErrorStream());
                ((Handler) this.handler).post(new FailureTask(this, respCode, data, null));
                this.retryCount = 0;
            }
        } catch (Exception e) {
            // Exceptions retry at once without sleeping, under the same limit of two retries.
            if (this.retryCount < 2) {
                ((Handler) this.handler).post(new FailureTask(this, respCode, (String) this.url));
                this.retryCount++;
                performRequest();
                Objects.toString(e);
                Log.getStackTraceString(e);
                return;
            }
            Objects.toString(e);
            Log.getStackTraceString(e);
            ((Handler) this.handler).post(new FailureTask(this, respCode, null, e));
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception passes through
     * without being declared. The return type lets callers write throw, so the compiler sees that
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
