/*
 * Runs a NetworkTypeReporter on a background thread, handing it this task wrapped in an
 * EventListener. Back on the main thread it acts on whatever was stored in error and holder: a
 * StatusException is forwarded to the DownloadRecord, and otherwise a holder carrying data is
 * attached to the record and processed with the helper.
 */
package app.download;

import app.download2.AudioFocusHolder;
import app.download2.NetworkTypeListener;
import app.download2.StatusException;
import app.network.NetworkTypeReporter;
import common.EventListener;

import R0.j;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONException;

public final class DownloadDeleteTask extends AsyncTask<Void, Void, Void> {

    /**
     * Held weakly so a queued task does not keep the context alive; get() may already return null
     * when doInBackground runs.
     */
    public WeakReference<Context> contextRef;
    public StatusException error = null;

    public final NetworkTypeListener listener;
    public final DownloadRecord download;
    public final j helper;
    public AudioFocusHolder holder;

    public DownloadDeleteTask(Context context,
                              NetworkTypeListener listener,
                              DownloadRecord download,
                              j helper) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.download = download;
        this.helper = helper;
    }

    @Override
    public final Void doInBackground(Void... args) {
        Context context = contextRef.get();
        EventListener listener = new EventListener(this);
        (new NetworkTypeReporter(context, this.listener, listener)).report();
        return null;
    }

    @Override
    public final void onPostExecute(Void res) {
        if (error != null) {
            download.getClass();
            download.reportError(error.detail, error.code, error.subcode);
        } else {
            // With no error and no holder carrying data, nothing is done beyond dropping the
            // context reference.
            if (this.holder != null && this.holder.data != null) {
                this.download.holder = this.holder;
                try {
                    download.process(helper);
                } catch (JSONException e) {
                    Log.getStackTraceString(e);
                }
            }
            contextRef = null;
        }
    }
}
