/*
 * Builds its layout in code, then in onViewCreated takes the DrmManager and starts a query of the
 * saved media, handing a DispatchAdapter over this fragment to receive the answer. showItems turns
 * parallel id and item lists into one check box per media, tagged with its id.
 * OfflineDialogClickListener later reads those tags and passes them to mainHandler.remove. binding
 * must therefore exist before rows are shown, and mainHandler must be set before any delete.
 */
package player.overlay;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.download2.DispatchAdapter;
import app.download3.DownloadInfo;
import app.download3.DrmManager;
import app.media.MultiHolder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Lists the saved media with a check box each, leaving out the one playing now (argument
 * current_playing_media_id), and deletes the checked ones.
 */
public final class ClearOfflineDialogFragment extends BottomSheetDialogFragment {
    /**
     * Holds the DrmManager and stays null until onViewCreated sets it.
     */
    public DrmManager mainHandler;
    /**
     * Set in onCreateView; showItems and the click listener read it, so they only work once the
     * view exists.
     */
    public Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.getContext());
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mainHandler = DrmManager.getInstance(view.getContext());
        // The answer comes later through the DispatchAdapter, not as a return value.
        mainHandler.query(new MultiHolder(9), new DispatchAdapter(this, 0));
    }

    // mediaIds and items run in parallel; a media listed twice gets one row.
    public void showItems(ArrayList mediaIds, ArrayList items) {
        Bundle arguments = getArguments();
        // Without arguments nothing is excluded, because no media id equals null.
        String playing = arguments == null ? null : arguments.getString("current_playing_media_id");
        ArrayList<String> shown = new ArrayList<>();
        // Old rows are cleared, so a repeated call replaces the list instead of appending to it.
        binding.list.removeAllViews();
        for (int i = 0; i < mediaIds.size(); i++) {
            String mediaId = (String) mediaIds.get(i);
            // Null ids are skipped. For example, ids [a, b, a] with b playing give one row for a,
            // titled from items[0].
            if (mediaId != null && !mediaId.equals(playing) && !shown.contains(mediaId)) {
                shown.add(mediaId);
                CheckBox row = new CheckBox(binding.root.getContext());
                row.setText(((DownloadInfo) items.get(i)).title);
                // The tag is the id the delete button reads back and removes.
                row.setTag(mediaId);
                binding.list.addView(row);
            }
        }
    }

    /**
     * Orders the views top to bottom: the rows, then select all, delete and cancel.
     */
    public static final class Binding {
        public final LinearLayout root;
        public final LinearLayout list;
        public final Button deleteButton;
        public final Button selectAllButton;
        public final Button closeButton;

        public Binding(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            deleteButton = new Button(context);
            deleteButton.setText("Delete");
            selectAllButton = new Button(context);
            selectAllButton.setText(android.R.string.selectAll);
            closeButton = new Button(context);
            closeButton.setText(android.R.string.cancel);
            root.addView(list);
            root.addView(selectAllButton);
            root.addView(deleteButton);
            root.addView(closeButton);
        }
    }
}
