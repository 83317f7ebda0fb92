/*
 * Collects dialog settings in a TimelineController, which is used here only as a parameter holder,
 * and copies them into a new MessageDialog's DialogController in create(). The setters store a
 * title, a custom view, and the positive and negative button labels with their click listeners,
 * and each returns the builder so calls can be chained. Button labels are read through the themed
 * context. Both constructors wrap the caller's context in a ContextThemeWrapper whose theme comes
 * from MessageDialog.resolveTheme, so text and inflated layouts follow the dialog theme.
 */
package app.player5;

import android.content.DialogInterface.OnKeyListener;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public class DialogBuilder {
    /**
     * Theme id given to the two-argument constructor, before resolution; create() passes it on to
     * MessageDialog unchanged.
     */
    public final int themeResId;
    public final TimelineController params;

    /**
     * Returns the themed wrapper built in the constructor, not the context the caller passed in,
     * so resources resolve with the dialog theme.
     */
    public Context getContext() {
        return (ContextThemeWrapper) this.params.castContext;
    }

    public MessageDialog create() {
        MessageDialog alertDialog = new MessageDialog((ContextThemeWrapper) this.params.castContext, this.themeResId);
        TimelineController alertParams = this.params;
        DialogController alertController = alertDialog.controller;

        // A non-null guard takes the place of both title and icon: when it is set, neither
        // loaderThread nor sessionListener is copied.
        if (alertParams.guard != null) {
            alertController.customViewHolder = (View) alertParams.guard;
        }
        else {
            if (alertParams.loaderThread != null) {
                alertController.title = (CharSequence) alertParams.loaderThread;
                // The view is only updated if it already exists; otherwise the title is held only
                // in the controller field.
                if (alertController.titleView != null) {
                    alertController.titleView.setText((CharSequence) alertParams.loaderThread);
                }
            }
            if (alertParams.sessionListener != null) {
                alertController.icon = (Drawable) alertParams.sessionListener;
                if (alertController.iconView != null) {
                    alertController.iconView.setVisibility(View.VISIBLE);
                    alertController.iconView.setImageDrawable((Drawable) alertParams.sessionListener);
                }
            }
        }
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. A button is
        // registered only when its label was set, and a null listener gives it no click message.
        if (alertParams.handler != null) {
            alertController.setButton(-1, (CharSequence) alertParams.handler, (DialogInterface.OnClickListener) alertParams.listenerRef);
        }
        if (alertParams.currentSession != null) {
            alertController.setButton(-2, (CharSequence) alertParams.currentSession, (DialogInterface.OnClickListener) alertParams.trackSelector);
        }

        // List branch: the LayoutInflater that the ContextThemeWrapper constructor stores in
        // remoteMediaClient inflates the controller's list layout, and then the adapter, checked
        // item and choice mode are attached.
        if (alertParams.loadCallback != null) {
            AlertController$RecycleListView listView = (AlertController$RecycleListView) ((LayoutInflater) alertParams.remoteMediaClient)
                    .inflate(alertController.listLayoutId, null);

            final ListAdapter adapter;
            int resource;
            // live picks single-choice row layouts; otherwise plain list item rows are used.
            if (!alertParams.live) {
                resource = alertController.listItemLayoutId;
            } else {
                resource = alertController.singleChoiceLayoutId;
            }
            if (alertParams.loadCallback != null) {
                adapter = (ListAdapter) alertParams.loadCallback;
            }
            else {
                adapter = new ChoiceAdapter((ContextThemeWrapper) alertParams.castContext, resource, android.R.id.text1, null);
            }
            alertController.adapter = adapter;
            // In the parameter-holder constructor playbackState starts at -1, so no item is
            // checked unless a caller changes it.
            alertController.checkedItem = alertParams.playbackState;

            // An item click listener is attached only when a click listener object is stored in
            // sessionLiveData.
            if ((DialogInterface.OnClickListener) alertParams.sessionLiveData != null) {
                listView.setOnItemClickListener(new ListItemClickListener(alertParams, alertController));
            }
            if (alertParams.live) {
                // 1 is ListView.CHOICE_MODE_SINGLE, which matches the single-choice row layout
                // chosen above.
                listView.setChoiceMode(1);
            }
            alertController.listView = listView;
        }
        if (alertParams.listeners != null) {
            alertController.customView = (View) alertParams.listeners;
            alertController.customViewShown = false;
        }
        // Every create() call resets the dialog to cancelable, with cancel on outside touch and no
        // cancel or dismiss listener. Only a key listener is carried over from the params.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        if (alertParams.playingLiveData != null) {
            alertDialog.setOnKeyListener((OnKeyListener) alertParams.playingLiveData);
        }
        return alertDialog;
    }

    public DialogBuilder setTitle(CharSequence charSequence) {
        this.params.loaderThread = charSequence;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.params.listeners = view;
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        TimelineController alertParams = this.params;
        // The label is looked up through the themed context right away, so textId must be a string
        // resource that context can resolve.
        alertParams.handler = ((ContextThemeWrapper) alertParams.castContext).getText(textId);
        alertParams.listenerRef = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        TimelineController alertParams = this.params;
        alertParams.currentSession = ((ContextThemeWrapper) alertParams.castContext).getText(textId);
        alertParams.trackSelector = listener;
        return this;
    }

    public DialogBuilder(Context context) {
        // Resolves theme 0 through MessageDialog.resolveTheme first. The two-argument constructor
        // then resolves that result again for the wrapper.
        this(context, MessageDialog.resolveTheme(context, 0));
    }

    public DialogBuilder(Context context, int i) {
        this.params = new TimelineController(new ContextThemeWrapper(context, MessageDialog.resolveTheme(context, i)));
        this.themeResId = i;
    }
}
