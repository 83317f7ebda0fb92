// Stand-in for Cast's CastSeekBar (com.google.android.gms.cast.framework.media.widget.CastSeekBar): a framework seek bar.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.widget.SeekBar;

public class CastSeekBar extends SeekBar {
    public CastSeekBar(Context context) {
        super(context);
    }
}
