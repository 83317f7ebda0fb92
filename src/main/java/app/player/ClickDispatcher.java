/*
 * Serves as a single click listener whose behaviour is picked by an int kind fixed at
 * construction. The stored target is cast to the type that kind expects, so a mismatched target
 * and kind throws ClassCastException on the first click. Kinds 0 to 5 dismiss dialogs, open an
 * OptionSelectorDialog for a fragment, clear a text field, forward to a dropdown, or toggle
 * password masking. Any other value is handled by a calendar pane.
 */
package app.player;

import androidx.mediarouter.app.RouteDialog;

import app.dialog.BaseDialog;
import app.input.ClearTextAction;
import app.input.DropdownAction;
import app.input.PasswordToggleAction;
import app.player3.CalvaRixUiFragment;
import checks.ArgChecker;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.datepicker.CalendarPane;

import player.overlay.OptionSelectorDialog;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the onClick branch; it cannot change after construction.
     */
    private final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match what that kind casts to.
     */
    private final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseDialog dialog = (BottomSheetDialog) this.target;
                ArgChecker.checkParameterNotNull(dialog, "$bottomSheetDialog");
                dialog.dismiss();
                break;
            case 1:
                CalvaRixUiFragment fragment = (CalvaRixUiFragment) this.target;
                String otp = fragment.otp;
                String playbackInfo = fragment.playbackInfo;
                String customPlayerId = fragment.customPlayerId;
                // Set before the dialog is created, so the flag is already true while the selector
                // dialog is showing.
                fragment.pendingRestore = true;
                // The dialog gets the fragment's otp, playback info, player id and cast listener,
                // and is shown under its class name as tag.
                new OptionSelectorDialog(otp, playbackInfo, customPlayerId, fragment.castSessionListener).Y(fragment.l(), OptionSelectorDialog.class.getName());
                break;
            case 2:
                ClearTextAction clearAction = (ClearTextAction) this.target;
                EditText editText = clearAction.editText;
                // With no EditText attached, the click does nothing, not even an icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after clearing, so the icon reflects the now-empty text.
                    clearAction.refreshIconState();
                    break;
                }
                break;
            case 3:
                ((DropdownAction) this.target).onIconClicked();
                break;
            case 4:
                PasswordToggleAction toggle = (PasswordToggleAction) this.target;
                TextView textView = toggle.textView;
                if (textView != null) {
                    // Read before the transformation swap; a value of -1 means no selection, and
                    // the restore below skips it.
                    int selectionEnd = textView.getSelectionEnd();

                    TextView textView2 = toggle.textView;
                    // Text that is currently masked is unmasked, because a null method shows plain
                    // text; any other state, including a different transformation, becomes masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggle.textView.setTransformationMethod(null);
                    }

                    // Restore the cursor position lost when the transformation method changes.
                    if (selectionEnd >= 0) {
                        toggle.textView.setSelection(selectionEnd);
                    }
                    // Refreshes the icon after the swap, so it shows the new masked or visible
                    // state.
                    toggle.refreshIconState();
                    break;
                }
                break;
            case 5:
                ((RouteDialog) this.target).dismiss();
                break;
            default:
                // Any unknown kind is treated as a calendar pane.
                CalendarPane pane = (CalendarPane) this.target;
                pane.onToggleClicked();
                break;
        }
    }
}
