/*
 * Holds the state of one message dialog: layout ids read from the theme, the title, icon, list and
 * custom views, and the label and click message of each of the three buttons. The constructor
 * reads the layout ids from styled attributes and asks the dialog's delegate to drop the window
 * title. DialogBuilder.create() fills the public fields afterwards. Button listeners are wrapped
 * into Messages from a PlaybackController that refers back to the dialog through a weak reference.
 * Static helpers search a view tree for a text editor, toggle scroll indicators and inflate or
 * detach ViewStubs.
 */
package app.player5;

import handlers.PlaybackController;
import app.bottomsheet.ClickDispatcher;
import res.Styleables;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class DialogController {
    /**
     * -1 means no list item is checked; DialogBuilder overwrites it from its params.
     */
    public int checkedItem = -1;
    public boolean customViewShown = false;
    public final ClickDispatcher buttonHandler = new ClickDispatcher(this, 4);
    public final Context context;
    public final PlaybackController dialogHandler;
    public final MessageDialog dialog;
    public final Window window;
    public final int dialogLayoutId;
    public final int listLayoutId;
    public final int listItemLayoutId;
    public final int singleChoiceLayoutId;
    public final boolean showTitle;
    public View customView;
    public View customViewHolder;
    public CharSequence title;
    public TextView titleView;
    public ImageView iconView;
    public Drawable icon;
    public Button positiveButton;
    public CharSequence positiveText;
    public Message positiveMessage;
    public Button negativeButton;
    public CharSequence negativeText;
    public Message negativeMessage;
    public Button neutralButton;
    public CharSequence neutralText;
    public Message neutralMessage;
    public NestedScrollView scrollView;
    public AlertController$RecycleListView listView;
    public ListAdapter adapter;
    public TextView messageView;

    public DialogController(Context context, MessageDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        PlaybackController dialogHandler = new PlaybackController();
        // The handler holds the dialog only through a WeakReference, so the handler alone does not
        // keep the dialog reachable.
        dialogHandler.dialogRef = new WeakReference<>(dialog);
        this.dialogHandler = dialogHandler;

        // The attributes are resolved through the alertDialogStyle theme attribute. Each
        // getResourceId read falls back to 0 when the theme does not define that entry.
        TypedArray typedArray = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, com.ralronia.aegis.R.attr.alertDialogStyle, 0);
        this.dialogLayoutId = typedArray.getResourceId(0, 0);
        typedArray.getResourceId(2, 0);
        this.listLayoutId = typedArray.getResourceId(4, 0);
        typedArray.getResourceId(5, 0);
        this.singleChoiceLayoutId = typedArray.getResourceId(7, 0);
        this.listItemLayoutId = typedArray.getResourceId(3, 0);
        // Defaults to true when the theme has no value at index 6.
        this.showTitle = typedArray.getBoolean(6, true);
        typedArray.getDimensionPixelSize(1, 0);
        // The TypedArray is recycled once every read is done and is not used again.
        typedArray.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE. Window features have to be requested before the
        // dialog's content is installed.
        dialog.getDelegate().requestFeature(1);
    }

    /**
     * Depth-first search that returns true if this view or any descendant reports
     * onCheckIsTextEditor. Children are visited from last to first, and a view that is not a
     * ViewGroup ends its branch with false.
     */
    public static boolean hasTextEditor(View hasTextEditor) {
        if (hasTextEditor.onCheckIsTextEditor()) return true;
        if (!(hasTextEditor instanceof ViewGroup)) return false;

        ViewGroup group = (ViewGroup) hasTextEditor;
        int childCount = group.getChildCount();
        while (childCount > 0) {
            childCount--;
            if (hasTextEditor(group.getChildAt(childCount))) return true;
        }
        return false;
    }

    /**
     * Shows the top indicator (view2) only while view can still scroll up, and the bottom one
     * (view3) only while it can scroll down. 0 is VISIBLE and 4 is INVISIBLE, so hidden indicators
     * keep their space. Either indicator may be null.
     */
    public static void updateScrollArrows(View view, View view2, View view3) {
        int canScrollVertically;
        if (view2 != null) {
            canScrollVertically = view.canScrollVertically(-1) ? 0 : 4;
            view2.setVisibility(canScrollVertically);
        }
        if (view3 != null) {
            canScrollVertically = view.canScrollVertically(1) ? 0 : 4;
            view3.setVisibility(canScrollVertically);
        }
    }

    /**
     * When view is null, the second view is returned, inflated first if it is a ViewStub.
     * Otherwise the second view is removed from its parent and view itself is returned, inflated
     * if it is a stub. Example: with view null and viewStub a ViewStub, the stub's inflated root
     * is returned. A result that is not a ViewGroup fails the cast with ClassCastException.
     */
    public static ViewGroup inflateIfStub(View view, View viewStub) {
        if (view == null) {
            if (viewStub instanceof ViewStub) {
                viewStub = ((ViewStub) viewStub).inflate();
            }
            return (ViewGroup) viewStub;
        } else if (viewStub != null) {
            ViewParent parent = viewStub.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(viewStub);
            }
        }

        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return (ViewGroup) view;
    }

    /**
     * Stores the label and click message in the slot for whichButton; the message carries
     * whichButton as what and the listener as obj. An unknown id throws IllegalArgumentException
     * after the message was obtained but before any field changes.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message = null;
        if (listener != null) {
            message = this.dialogHandler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveText = text;
                this.positiveMessage = message;
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeText = text;
                this.negativeMessage = message;
                return;
            case DialogInterface.BUTTON_NEUTRAL:
                this.neutralText = text;
                this.neutralMessage = message;
                return;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }
}
