/*
 * Row holder that looks up the title, subtitle and container views once by id; SegmentAdapter
 * writes the start time to the title and the index to the subtitle, and sets its click listener on
 * the container.
 */
package app.player.options;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

import com.ralronia.aegis.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SegmentViewHolder extends ViewHolder {
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final ConstraintLayout containerView;

    public SegmentViewHolder(View root) {
        super(root);
        titleView = root.findViewById(R.id.aegis_segment_title);
        subtitleView = root.findViewById(R.id.aegis_segment_subtitle);
        containerView = root.findViewById(R.id.aegis_segment_container);
    }
}
