// Stand-in for the Cast framework's tracks-chooser row holder: only the members the code calls.
package app.tracks;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackViewHolder {
    public final TextView label;
    public final RadioButton radio;

    public TrackViewHolder(TextView label, RadioButton radio) {
        this.label = label;
        this.radio = radio;
    }
}
