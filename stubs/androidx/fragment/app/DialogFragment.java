// Stand-in for AndroidX's DialogFragment (androidx.fragment.app.DialogFragment): the fragment's view is the content of the dialog
// from onCreateDialog, shown while the fragment is started; Y (=show), Z (=dismiss).
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fragment.ActivityFragment;
import fragment.BackStackRecord;
import fragment.FragmentManager;

public class DialogFragment extends ActivityFragment {
    private Dialog dialog;
    private FragmentManager shownIn;

    public int getTheme() {
        return 0;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(Q(), getTheme());
    }

    public final Dialog getDialog() {
        return dialog;
    }

    public void Y(FragmentManager manager, String tag) {
        shownIn = manager;
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.add(0, this, tag);
        transaction.commit(false);
    }

    public void Z() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        if (shownIn != null) {
            BackStackRecord transaction = new BackStackRecord(shownIn);
            transaction.remove(this);
            transaction.commit(true);
            shownIn = null;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Unlike AndroidX, there is no showsDialog switch, so the view always goes into a dialog.
        dialog = onCreateDialog(v);
        View view = onCreateView(inflater.cloneInContext(dialog.getContext()), null, v);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(shown -> Z());
        return view;
    }

    @Override
    protected void started(boolean started) {
        if (started) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    @Override
    protected void viewDestroyed() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }
}
