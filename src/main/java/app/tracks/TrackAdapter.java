/*
 * Backs a single-choice list of cast media tracks, with one radio-button row per track. getView
 * builds or reuses a row, tags the radio with its position, checks it when that position equals
 * selectedIndex, and picks a label. A click on a row reads that position back, stores it as the
 * selection and redraws the list. Redrawing the whole list is what moves the check mark from the
 * old row to the new one.
 */
package app.tracks;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.Locale;

import j3.Preconditions;
import fragment.HostActivity;
import com.ralronia.aegis.R;

public final class TrackAdapter extends ArrayAdapter implements View.OnClickListener {
    public final HostActivity host;
    /**
     * Position of the checked row; it is not range-checked, so a value outside the list leaves
     * every row unchecked.
     */
    public int selectedIndex;

    public TrackAdapter(HostActivity host, ArrayList trackList, int selectedIndex) {
        // A null list becomes an empty one, so the adapter shows no rows instead of failing.
        super(host, R.layout.track_labelled_radio_button, trackList == null ? new ArrayList() : trackList);
        this.host = host;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TrackViewHolder holder;
        Context context = this.host;
        // A new row is inflated only when none is recycled; its holder is stored as the view tag
        // so reuse skips the findViewById calls.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Preconditions.checkNotNull(inflater);
            convertView = inflater.inflate(R.layout.track_labelled_radio_button, parent, false);
            RadioButton radio = convertView.findViewById(R.id.track_radio_button);
            holder = new TrackViewHolder(convertView.findViewById(R.id.track_label), radio);
            convertView.setTag(holder);
        } else {
            holder = (TrackViewHolder) convertView.getTag();
            Preconditions.checkNotNull(holder);
        }
        Integer index = position;
        // The radio's tag holds this position, overwritten on every bind, so a recycled row
        // reports its current position when clicked.
        holder.radio.setTag(index);
        holder.radio.setChecked(this.selectedIndex == position);
        // The listener goes on the whole row, and onClick expects that row's tag to be a
        // TrackViewHolder.
        convertView.setOnClickListener(this);
        MediaTrack track = (MediaTrack) getItem(position);
        Preconditions.checkNotNull(track);
        // A blank language tag gives no locale, which sends unnamed tracks to the numbered
        // fallback.
        Locale locale = TextUtils.isEmpty(track.x) ? null : Locale.forLanguageTag(track.x);
        String displayName = track.w;
        // Label order: the track's own name, then the none string when y is 2, then the locale's
        // language name, then a numbered fallback.
        if (TextUtils.isEmpty(displayName)) {
            if (track.y == 2) {
                displayName = context.getString(R.string.track_none);
            } else if (locale != null) {
                displayName = locale.getDisplayLanguage();
                if (TextUtils.isEmpty(displayName)) {
                    // The number is one-based: the row at position 0 is labelled with 1.
                    displayName = context.getString(R.string.track_fallback, Integer.valueOf(position + 1));
                }
            } else {
                displayName = context.getString(R.string.track_fallback, Integer.valueOf(position + 1));
            }
        }
        holder.label.setText(displayName);
        return convertView;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        Preconditions.checkNotNull(tag);
        TrackViewHolder holder = (TrackViewHolder) tag;
        Object radioTag = holder.radio.getTag();
        Preconditions.checkNotNull(radioTag);
        // Unboxes the position stored in getView; notifyDataSetChanged then rebinds every row so
        // only the new selection stays checked.
        this.selectedIndex = (Integer) radioTag;
        notifyDataSetChanged();
    }
}
