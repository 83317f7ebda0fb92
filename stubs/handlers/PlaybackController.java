// Stand-in for AppCompat's AlertController.ButtonHandler (androidx.appcompat.app.AlertController): only the members the code calls.
package handlers;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class PlaybackController extends Handler {
    public WeakReference dialogRef;

    @Override
    public void handleMessage(Message msg) {
        // Every what except 1 is treated as a click here, while AppCompat clicks only for the
        // three button codes.
        if (msg.what == 1) {
            ((DialogInterface) msg.obj).dismiss();
        } else {
            ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) dialogRef.get(), msg.what);
        }
    }
}
