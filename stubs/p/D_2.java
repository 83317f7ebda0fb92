// Stand-in for AppCompat's AppCompatSeekBar (androidx.appcompat.widget.AppCompatSeekBar): the framework SeekBar.
package p;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain SeekBar: no AppCompat thumb or tick-mark tinting.
 */
public class D_2 extends android.widget.SeekBar {
    public D_2(Context context) {
        super(context);
    }

    public D_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
