package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.download.DownloadDeleteTask;
import app.download.DownloadUtil;
import app.download2.AudioFocusHolder;
import app.download2.DownloadSpec;
import app.download2.NetworkTypeListener;
import app.download2.StatusException;
import app.media.EventLogger;

import common.EventListener;

import drm.DrmHelper;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Tells the listener the type of the active network, then asks the licence server of the task's
 * download for its offline licence. The task in callback gets the licence helper, whose data is set
 * only once a key set is stored, or the error that stopped the request (5150).
 */
public final class NetworkTypeReporter {
    public final Context context;
    public final NetworkTypeListener listener;
    public final EventListener callback;

    public NetworkTypeReporter(Context context, NetworkTypeListener listener, EventListener callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    public void report() {
        DownloadDeleteTask task = (DownloadDeleteTask) callback.delegate;
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (listener != null) {
            // Reports -1 when there is no active network, otherwise the platform's network type
            // constant.
            listener.onNetworkType(network == null ? -1 : network.getType());
        }
        DownloadSpec spec = task.download.options.spec;
        try {
            String servers = spec.getValue("dss.fbservers");
            // A missing fallback list gives no fallbacks, while malformed JSON goes to the catch
            // and sets task.error.
            JSONArray array = servers == null ? new JSONArray() : new JSONArray(servers);
            ArrayList<String> fallbacks = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                fallbacks.add(array.getString(i));
            }
            AudioFocusHolder holder = new AudioFocusHolder(context, DownloadUtil.getHttpDataSourceFactory(),
                    spec.getValue("dss.lic"), fallbacks, spec.getValue("dss.lictokenparams"), new EventLogger(), false);
            ((DrmHelper) holder.first).manager.requestKeys(new byte[0], null);
            // Set only after requestKeys returns, so a failed request leaves holder unset and only
            // error set.
            task.holder = holder;
        } catch (Exception e) {
            // Every exception, from JSON or from the licence request, ends here. The network type
            // has already been reported by then.
            task.error = new StatusException(5150, -1, e.getMessage(), e);
        }
    }
}
