/*
 * Receives values from a consumer interface and routes each one by the kind fixed at construction.
 * Kind 0 applies a picture-in-picture change to a CalvaRixUiFragment. Kind 1 forwards that change
 * to a platform view's method channel. Kind 2 passes window layout info to a WindowLayoutListener.
 * Every other kind offers the layout info to a coroutine send channel.
 */
package app.player3;

import android.app.Dialog;
import android.os.Handler;

import app.player.options.PlayerOptionsSheet;
import app.player.options.VdoControlOverlay;
import app.player2.TaskRunnable;
import app.calvarix.CalvaRixPlatformView2;
import player.overlay.ClearOfflineDialogFragment;
import player.overlay.OptionSelectorDialog;

public final class ConsumerCallback implements O.a_2 {
    public final int kind;
    public final Object target;

    public ConsumerCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Both the target and the accepted value are cast by kind, so a mismatched pairing throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // The state's field a carries the picture-in-picture flag; it drives control
                // visibility and the overlay's mode.
                E.B_2 state = (E.B_2) obj;
                CalvaRixUiFragment fragment = (CalvaRixUiFragment) target;
                fragment.setControlsVisible(state.a);
                VdoControlOverlay controlView = fragment.controlView;
                boolean inPictureInPicture = state.a;
                controlView.setPictureInPictureMode(inPictureInPicture);
                // Auto-hide is cancelled so the controls don't hide themselves while the layout
                // changes; a TaskRunnable then runs on this thread's looper 200 ms later.
                fragment.controlView.cancelAutoHide();
                new Handler().postDelayed(new TaskRunnable(fragment, 3), 200);
                // Entering picture-in-picture closes every open dialog, since the small window
                // can't show them; leaving it closes nothing.
                if (inPictureInPicture) {
                    // Each dialog fragment is found by its class name as a tag, matching the tags
                    // used when PlayerMenuListener shows them.
                    fragment.ActivityFragment optionsSheet = fragment.l().D(PlayerOptionsSheet.class.getName());
                    if (optionsSheet != null) {
                        ((PlayerOptionsSheet) optionsSheet).Z();
                    }
                    fragment.ActivityFragment clearOfflineDialog = fragment.l().D(ClearOfflineDialogFragment.class.getName());
                    if (clearOfflineDialog != null) {
                        ((ClearOfflineDialogFragment) clearOfflineDialog).Z();
                    }
                    fragment.ActivityFragment optionSelector = fragment.l().D(OptionSelectorDialog.class.getName());
                    if (optionSelector != null) {
                        ((OptionSelectorDialog) optionSelector).Z();
                    }
                    VdoControlOverlay vdoControlOverlay = fragment.controlView;
                    if (vdoControlOverlay != null) {
                        Dialog dialog = vdoControlOverlay.captionSearchDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The reference is cleared even when no dialog was open, so a later
                        // dismissal never touches a stale dialog.
                        vdoControlOverlay.captionSearchDialog = null;
                    }
                    // This covers the About and feedback dialogs that PlayerMenuListener keeps in
                    // fragment.dialog.
                    Dialog fragmentDialog = fragment.dialog;
                    if (fragmentDialog != null) {
                        fragmentDialog.dismiss();
                        fragment.dialog = null;
                    }
                }
                break;
            // The platform view sends the flag to Dart as onPictureInPictureModeChanged; if no
            // channel is attached, the event is dropped.
            case 1:
                E.B_2 pipState = (E.B_2) obj;
                app.media.EventLogger methodChannel = ((CalvaRixPlatformView2) target).methodChannel;
                if (methodChannel != null) {
                    methodChannel.invokeMethod("onPictureInPictureModeChanged", pipState.a, null);
                }
                break;
            case 2:
                ((embedding.WindowLayoutListener) target).setWindowInfoListenerDisplayFeatures((windowinfo.WindowLayoutInfo) obj);
                break;
            // Every kind above 2 lands here; offer on a send channel does not suspend and returns
            // false when the value can't be taken.
            default:
                windowinfo.WindowLayoutInfo layoutInfo = (windowinfo.WindowLayoutInfo) obj;
                ((kotlinx.coroutines.channels.SendChannel) target).offer(layoutInfo);
                break;
        }
    }
}
