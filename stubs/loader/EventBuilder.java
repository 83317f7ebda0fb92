// Stand-in for a merged meta-loader holder: only the members the code calls. load fetches the url on its own
// thread and hands the answer to the callback on the main thread, unless the callback was cleared meanwhile.
package loader;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.fetch.FetchListener;
import app.fetch.MetaFetcher;

public class EventBuilder {
    public Object callback;
    public Object thread;
    public Object context;

    public EventBuilder(Object... args) {
    }

    public void load(String url, Object tag, FetchListener listener) {
        callback = listener;
        HandlerThread worker = new HandlerThread("EB");
        worker.start();
        thread = worker;
        Handler caller = new Handler(Looper.getMainLooper());
        new Handler(worker.getLooper()).post(() -> {
            int code = -1;
            String body = null;
            IOException error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                code = connection.getResponseCode();
                body = MetaFetcher.readStream(code == 200 ? connection.getInputStream() : connection.getErrorStream());
            } catch (IOException e) {
                error = e;
            }
            int status = code;
            String text = body;
            IOException failure = error;
            caller.post(() -> deliver(tag, status, text, failure, url));
        });
    }

    private synchronized void deliver(Object tag, int status, String body, IOException error, String url) {
        FetchListener listener = (FetchListener) callback;
        if (listener == null) {
            return;
        }
        if (status == 200) {
            listener.onSuccess(tag, body, 0, url, null);
        } else {
            listener.onFailure(tag, status, body, error, url, null);
        }
    }
}
