/*
 * Routes broadcasts to one of several handlers chosen by the type code given at construction,
 * casting target to the class that branch expects; a target of another class fails with
 * ClassCastException on the first broadcast. Type 0 is used by PlaybackTracker, which registers it
 * for local action_playback_data broadcasts. Codes without their own case fall to the default
 * branch, which forwards the intent to an IntentDispatcher. Branches 2 and 6 ignore the sticky
 * broadcast replayed at registration, and branches 3, 7 and 9 act on one action only.
 */
package app.playback;

import app.media.control.MediaSessionOwner;

import app.player.ConnectivityViewModel;

import checks.ArgChecker;

import dispatch.IntentDispatcher;

import lifecycle.Releasable;

import mediasession.MediaSessionWrapper;

import results.ResultCallback;

import results.ResultParser;

import startup.Starter;

import ui.progress.Stoppable;

import util.NetworkTypeReporter;

import y0.Util;

import util.TelephonyCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.Objects;
import java.util.Set;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and is fixed for the receiver's lifetime.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its class must match that branch's cast.
     */
    public final Object target;

    public ActionReceiver(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent receiverIntent) {
        switch (this.type) {
            case 0:
                // Each extra is copied only when present, so a broadcast carrying just one of them
                // leaves the other field as it was.
                if (receiverIntent != null && receiverIntent.getExtras() != null) {
                    if (receiverIntent.getExtras().containsKey("is_adaptive_playback")) {
                        ((PlaybackTracker) this.target).adaptivePlayback = receiverIntent.getBooleanExtra("is_adaptive_playback", false);
                    }
                    // The bitrate set arrives as a Serializable and is stored as is;
                    // buildEventJson reads it to label quality.
                    if (receiverIntent.getExtras().containsKey("available_bitrate_set")) {
                        ((PlaybackTracker) this.target).availableBitrates = (Set) receiverIntent.getSerializableExtra("available_bitrate_set");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LoadSpecPreparer loadSpecPreparer = (LoadSpecPreparer) this.target;
                // Nothing happens once the preparer is released. The first broadcast moves stage
                // from 0 to 1 and starts the metadata step, using the cached body if one exists
                // and loading by media id otherwise; every later broadcast is treated as a failure
                // and reports the error extra.
                if (!loadSpecPreparer.released) {
                    if (loadSpecPreparer.stage == 0) {
                        loadSpecPreparer.stage++;
                        String str = loadSpecPreparer.metaBody;
                        if (str != null) {
                            loadSpecPreparer.saveMeta(str, null);
                            return;
                        } else {
                            loadSpecPreparer.loadMeta(loadSpecPreparer.mediaId, loadSpecPreparer.request.description);
                            return;
                        }
                    } else {
                        loadSpecPreparer.reportError((ErrorMessage) receiverIntent.getSerializableExtra("error"));
                        return;
                    }
                }
                return;
            case 2:
                // Skips the sticky broadcast replayed at registration, so the callback only sees
                // intents sent afterwards.
                if (!isInitialStickyBroadcast()) {
                    ((ResultCallback) this.target).deliver(ResultParser.parse(context, receiverIntent, ((ResultCallback) this.target).extraKey, ((ResultCallback) this.target).extraValue));
                    return;
                }
                return;
            case 3:
                // Only media button intents that carry a key event reach the session controller;
                // others are dropped.
                if (Util.a(receiverIntent.getAction(), "android.intent.action.MEDIA_BUTTON")) {
                    Uri data = receiverIntent.getData();
                    if (!Util.a(data, data)) {
                        return;
                    }
                    // The key event is read from the standard extra and forwarded unchanged.
                    KeyEvent keyEvent = (KeyEvent) receiverIntent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    if (keyEvent != null) {
                        ((MediaSessionWrapper) ((MediaSessionOwner) this.target).holder.owner.wrapper).controller.dispatchMediaButtonEvent(keyEvent);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((Releasable) this.target).release();
                return;
            case 5:
                // Both arguments are checked before the view model refreshes, even though neither
                // is passed to it.
                ArgChecker.checkNotNull(context, "context");
                ArgChecker.checkNotNull(receiverIntent, "intent");
                ((ConnectivityViewModel) this.target).refreshState();
                return;
            case 6:
                // As in branch 2, the sticky replay at registration starts nothing.
                if (!isInitialStickyBroadcast()) {
                    ((Starter) this.target).start();
                    return;
                }
                return;
            case 7:
                // Only the screen turning off dismisses the target.
                if ("android.intent.action.SCREEN_OFF".equals(receiverIntent.getAction())) {
                    ((androidx.mediarouter.app.d_2) this.target).dismiss();
                    return;
                }
                return;
            case 8:
                ((Stoppable) this.target).stop();
                return;
            case 9:
                // Finishes the activity only for the custom close action string.
                if ("close action".equals(receiverIntent.getAction())) {
                    ((WebViewActivity) this.target).finish();
                    return;
                }
                return;
            case 10:
                // Derives a network type code from the active connection; 0 remains when the
                // connectivity service is missing, and 1 is used when nothing is connected.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int i = 0;
                // Without access to the network state the type stays 0
                detect:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        break detect;
                    }
                    if (networkInfo != null && networkInfo.isConnected()) {
                        int type = networkInfo.getType();
                        // Types 0, 4 and 5 are the ConnectivityManager mobile types, so the
                        // subtype decides the code; for example subtype 13 gives 5 and an unlisted
                        // subtype gives 6.
                        if (type == 0 || type == 4 || type == 5) {
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    i = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    i = 4;
                                    break;
                                case 13:
                                    i = 5;
                                    break;
                                case 18:
                                    i = 2;
                                    break;
                                case 20:
                                    // Subtype 20 maps to 9 only when Util.a is at least 29;
                                    // otherwise the code stays 0.
                                    if (Util.a >= 29) {
                                        i = 9;
                                    }
                                    break;
                                default:
                                    i = 6;
                                    break;
                            }
                        } else if (type != 1) {
                            // Other connection types: 1 gives 2, 6 gives 5, 9 gives 7 and anything
                            // else 8.
                            if (type != 6) {
                                i = type != 9 ? 8 : 7;
                            } else {
                                i = 5;
                            }
                        } else {
                            i = 2;
                        }
                    } else {
                        i = 1;
                    }
                }
                int sdkInt = Util.a;
                NetworkTypeReporter networkTypeReporter = (NetworkTypeReporter) this.target;
                // Code 5 goes through TelephonyCallback only when Util.a is 31 or more; every
                // other case is reported directly.
                if (sdkInt < 31 || i != 5) {
                    NetworkTypeReporter.report(i, networkTypeReporter);
                } else {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        Objects.requireNonNull(telephonyManager);
                        TelephonyCallback telephonyCallback = new TelephonyCallback(networkTypeReporter);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                    } catch (RuntimeException e2) {
                        // If the telephony service is null or registering throws a
                        // RuntimeException, code 5 is reported directly instead.
                        NetworkTypeReporter.report(5, networkTypeReporter);
                    }
                }
                return;
            // Any code not listed above, including negative ones, forwards the intent after the
            // null checks.
            default:
                ArgChecker.checkNotNull(context, "context");
                ArgChecker.checkNotNull(receiverIntent, "intent");
                ((IntentDispatcher) this.target).dispatch(receiverIntent);
                return;
        }
    }
}
