/*
 * RecyclerView adapter that lists subtitle cues as rows showing each cue's index and start time,
 * and reports taps through the listener. updateSegments replaces the list; with filtering enabled
 * it keeps only cues inside rangeStart to rangeEnd and shifts their times so that the range start
 * becomes zero. Each bound row gets a fresh SegmentClickListener tied to its cue.
 */
package app.player.options;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.recyclerview.layout.ItemAdapter;

import app.subtitle.SubtitleCue;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class SegmentAdapter extends ItemAdapter {
    public final LayoutInflater inflater;
    public List segments = new ArrayList<>();
    public final long rangeStart;
    public final long rangeEnd;
    public final boolean filterEnabled;
    public final OnSegmentSelectedListener listener;

    public SegmentAdapter(Context context, boolean filterEnabled, long rangeStart, long rangeEnd, OnSegmentSelectedListener listener) {
        inflater = LayoutInflater.from(context);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.filterEnabled = filterEnabled;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return segments.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder_, int i) {
        SegmentViewHolder viewHolder = (SegmentViewHolder) viewHolder_;
        SubtitleCue segment = (SubtitleCue) segments.get(i);

        final long millisPerSecond = 1000;
        final long millisPerMin = 60000;
        final long millisPerHour = 3600000;
        // Times are in milliseconds and split into clock fields: 3723000 gives hour 1, min 2 and
        // secs 3, shown as 01:02:03, while 65000 has hour 0 and shows as 01:05. Hours wrap at 24,
        // so 25 hours shows as 01.
        long secs = segment.startTime / millisPerSecond % 60;
        long min = segment.startTime / millisPerMin % 60;
        long hour = segment.startTime / millisPerHour % 24;
        String index = "" + segment.getIndex();
        viewHolder.subtitleView.setText(index);
        TextView textView = viewHolder.titleView;
        if (hour > 0)
            textView.setText(String.format("%02d:%02d:%02d", hour, min, secs));
        else
            textView.setText(String.format("%02d:%02d", min, secs));

        viewHolder.containerView.setOnClickListener(new SegmentClickListener(this, segment));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = inflater.inflate(2131558593, viewGroup, false);
        return new SegmentViewHolder(root);
    }

    public final void updateSegments(ArrayList segments) {
        // Clearing runs first, so the argument must not be this adapter's own list, or it would
        // already be empty before it is copied.
        this.segments.clear();
        if (!filterEnabled)
            this.segments = new ArrayList<>(segments);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The filter runs before peek, so the range test sees unshifted times. Cues are
            // shifted in place, so passing the same cue objects again shifts them a second time.
            this.segments = (List) segments.parallelStream()
                    .filter(new InRangePredicate(this))
                    .peek(new ShiftConsumer(this))
                    .collect(Collectors.toList());
        } else {
            // Loop path for older API levels; it applies the same inclusive test and the same
            // in-place shift as the stream path.
            for (int i = 0; i < segments.size(); i++) {
                SubtitleCue segment = (SubtitleCue) segments.get(i);
                if (segment.startTime >= rangeStart && segment.endTime <= rangeEnd) {
                    long offset = rangeStart;
                    segment.startTime -= offset;
                    segment.endTime -= offset;
                    this.segments.add(segment);
                }
            }
        }
        observers.notifyChanged();
    }
}
