package control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.calvarix.CalvaRixPlatformView2;
import app.download2.TrackGroupInfo;
import app.download3.DownloadCallback;
import app.player.options.PlayerOptionsSheet;
import app.player3.CalvaRixUiFragment;
import app.player3.PlayerMenuListener;

import java.util.ArrayList;

import messaging.EventStreamHandler;
import messaging.StreamSink;

import player.model.ErrorInfo;
import player.overlay.MenuListener;
import player.overlay.OptionSelectorDialog;

/**
 * Holds a target whose meaning depends on kind: kind 25 is the event stream handler of a player
 * UI platform view (the sink is kept on the view while Dart listens), kind 22 the menu listener
 * of the UI fragment, kind 13 the dismiss listener of the download options dialog.
 */
public final class ControlHost implements EventStreamHandler, MenuListener, DownloadCallback {
    /**
     * Cast on each call to the type its kind stands for; a call meant for another kind throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ControlHost(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 25 only: events go to this sink until Dart cancels.
     */
    @Override
    public final void onListen(StreamSink sink) {
        ((CalvaRixPlatformView2) target).eventChannel = sink;
    }

    /**
     * Clearing the sink stops events once Dart stops listening.
     */
    @Override
    public final void onCancel() {
        ((CalvaRixPlatformView2) target).eventChannel = null;
    }

    // Opens the options sheet of the menu type over the fragment, its picks going to the fragment's player.
    @Override
    public final void openMenu(int type, String selected, ArrayList items) {
        CalvaRixUiFragment fragment = (CalvaRixUiFragment) target;
        PlayerOptionsSheet sheet = new PlayerOptionsSheet();
        Bundle arguments = new Bundle();
        arguments.putInt("view_type", type);
        arguments.putString("args", selected);
        // The list's entries must be Serializable too, or parceling the sheet's arguments fails.
        arguments.putSerializable("list", items);
        sheet.setArguments(arguments);
        sheet.controller = new PlayerMenuListener(fragment);
        sheet.Y(fragment.l(), PlayerOptionsSheet.class.getName());
    }

    // No role of this holder keeps state to refresh.
    public final void refresh() {
    }

    // The options arrive off the main thread; the dialog shows them in place of its loading text.
    @Override
    public final void onDownloadFinished(TrackGroupInfo info) {
        OptionSelectorDialog dialog = (OptionSelectorDialog) target;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The dialog's view may be gone before the post runs, and then the options are
            // dropped.
            if (dialog.binding == null) {
                return;
            }
            ((View) dialog.binding.layout).setVisibility(View.GONE);
            ((View) dialog.binding.scrollView).setVisibility(View.VISIBLE);
            // Without media info the timestamp passed is 0.
            dialog.populateTrackOptions(info, info.mediaInfo == null ? 0L : info.mediaInfo.timestamp);
        });
    }

    @Override
    public final void onDownloadFailed(ErrorInfo error) {
        OptionSelectorDialog dialog = (OptionSelectorDialog) target;
        // Logged at once on the calling thread; only the label update waits for the main thread.
        Log.e("OptionSelectorDialog", "download options not received: " + error);
        new Handler(Looper.getMainLooper()).post(() -> {
            // There is no label to set once the dialog's view is gone.
            if (dialog.binding != null) {
                ((TextView) dialog.binding.label).setText(error.errorMsg);
            }
        });
    }
}
