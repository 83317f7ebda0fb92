/*
 * Fetches a URL with GET on its own worker thread and posts outcomes to the Looper of the thread
 * that called start. fetch() retries by calling itself. After HTTP errors it sleeps out the rest
 * of a 12-second window. After some failures it switches from Cronet to the platform connection
 * and then sets useDevHost. It gives up after five retries or, on HTTP errors, after 60 seconds of
 * summed request time. NotifyRunnable, CallbackRunnable and DispatchRunnable2 deliver the results;
 * each checks the listener under the fetcher's lock, so stop() silences them.
 */
package app.fetch;

import app.util.Formatter;
import app.player.CronetEngineHolder;
import common.EventListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetaFetcher {
    public final Context context;
    public final HandlerThread workerThread;
    public final Handler workerHandler;
    public Handler callbackHandler;
    public String url;
    public String acceptLanguage;
    public Object requestTag;
    public FetchListener listener = null;
    public int retryCount = 0;
    public long totalElapsed = 0L;
    public boolean useDevHost = false;
    public boolean useCronet = true;

    /**
     * The worker thread runs until stop() quits it and is not restarted.
     */
    public MetaFetcher(Context context) {
        this.context = context;
        this.workerThread = new HandlerThread("MF");
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper());
    }

    public final synchronized void start(String url, String acceptLanguage, Object requestTag, FetchListener listener) {
        // Callbacks go to the caller's Looper, so start must be called from a thread that has one.
        // All retry state is reset, so each request begins on Cronet with a full retry budget.
        this.callbackHandler = new Handler(Looper.myLooper());
        this.url = url;
        this.acceptLanguage = acceptLanguage == null ? Formatter.defaultLanguage(context) : acceptLanguage;
        this.requestTag = requestTag;
        this.listener = listener;
        this.retryCount = 0;
        this.totalElapsed = 0L;
        this.useDevHost = false;
        this.useCronet = true;
        this.workerHandler.post(new ErrorHandler(this, 0));
    }

    public final synchronized void stop() {
        this.listener = null;
        this.workerThread.quit();
    }

    public static String readStream(InputStream stream) throws IOException {
        // Lines are joined with their terminators removed, so a body made of the lines "a" and "b"
        // is returned as "ab".
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                reader.close();
                return sb.toString();
            }
            sb.append(line);
        }
    }

    public final void fetch() {
        InputStream inputStream;
        int statusCode = -1;
        Exception lastException;
        try {
            long startMs = System.currentTimeMillis();
            // The same 12000 ms serves as the connect timeout and as the window that HTTP-error
            // retries wait out.
            int timeoutMs = Math.round(12000.0f);
            // When set, one fixed host prefix in url is swapped for another before parsing, and
            // the rewritten url is kept for later retries.
            if (useDevHost) {
                url = url.replace("https://dev.media-sdk.example/api/meta/", "https://meta.media-sdk.example/api/meta/");
            }
            URL targetUrl = new URL(url);
            Context context = this.context;
            boolean isOnCronet = useCronet;
            // Records whether this attempt uses Cronet under cronetSupport in the shared
            // preferences.
            SharedPreferences preferences = (SharedPreferences) EventListener.getPrefsInstance(context).delegate;
            preferences.edit().putBoolean("cronetSupport", isOnCronet).apply();
            HttpURLConnection connection;
            if (useCronet) {
                Context engineContext = this.context;
                // The shared Cronet engine holder is created lazily, under a class lock so that
                // concurrent fetchers do not build two.
                synchronized (CronetEngineHolder.class) {
                    if (CronetEngineHolder.instance == null) {
                        CronetEngineHolder.instance = new CronetEngineHolder(engineContext);
                    }
                }
                connection = (HttpURLConnection) CronetEngineHolder.instance.engine.openConnection(targetUrl);
            } else {
                connection = (HttpURLConnection) targetUrl.openConnection();
            }
            connection.setRequestProperty("vdo-sdk", "MediaSdk/1.28.11");
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept-Language", acceptLanguage);
            connection.setConnectTimeout(timeoutMs);
            statusCode = connection.getResponseCode();
            try {
                if (statusCode == 200) {
                    inputStream = connection.getInputStream();
                    String responseBody = readStream(inputStream);
                    try {
                        JSONObject json = new JSONObject(responseBody);
                        json.toString(2);
                    } catch (JSONException | NullPointerException ex) {
                    }
                    // totalElapsed sums every attempt since start, so the success callback reports
                    // the whole time, not just this try.
                    long elapsed = System.currentTimeMillis() - startMs;
                    totalElapsed += elapsed;
                    callbackHandler.post(new CallbackRunnable(this, statusCode, responseBody, totalElapsed));
                    return;
                } else {
                    // Statuses 400 to 404 use up the retry budget at once, so they are reported
                    // without retrying.
                    if (statusCode >= 400 && statusCode <= 404) {
                        retryCount = 5;
                    }
                    long elapsed = System.currentTimeMillis() - startMs;
                    totalElapsed += elapsed;
                    // Example: a 503 answered after 2000 ms waits 10000 ms before the next try; a
                    // response slower than 12 s waits 0.
                    long waitTime = Math.max(0L, timeoutMs - elapsed);
                    if (retryCount >= 5 || totalElapsed >= 60000L) {
                        inputStream = connection.getErrorStream();
                        String errorBody = inputStream == null ? "" : readStream(inputStream);
                        callbackHandler.post(new DispatchRunnable2(this, statusCode, errorBody, null, 0));
                        // The count resets after a final report.
                        retryCount = 0;
                        return;
                    } else {
                        // Only statuses outside 400 to 599 change transport. The first such
                        // failure on Cronet moves to the platform connection, and a later one also
                        // sets useDevHost.
                        if (statusCode < 400 || statusCode >= 600) {
                            if (!useCronet) {
                                useDevHost = true;
                            }
                            useCronet = false;
                        }
                        // The retry notice carries the transport flag already chosen for the next
                        // try.
                        callbackHandler.post(new NotifyRunnable(this, statusCode, url, useCronet));
                        retryCount++;
                        Thread.sleep(waitTime);
                        fetch();
                        return;
                    }
                }
            } catch (Exception ex) {
                lastException = ex;
            }
        } catch (Exception ex) {
            lastException = ex;
        }

        // Exceptions retry at once without sleeping and always drop Cronet, but the notice carries
        // the flag from before that switch. After five retries, the exception is reported with a
        // null body, and statusCode is -1 if no response arrived.
        if (retryCount < 5) {
            callbackHandler.post(new NotifyRunnable(this, statusCode, url, useCronet));
            retryCount++;
            if (!useCronet) {
                useDevHost = true;
            }
            useCronet = false;
            fetch();
            Objects.toString(lastException);
            Log.getStackTraceString(lastException);
        } else {
            Objects.toString(lastException);
            Log.getStackTraceString(lastException);
            callbackHandler.post(new DispatchRunnable2(this, statusCode, null, lastException, 0));
        }
    }
}
