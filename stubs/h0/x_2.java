// Stand-in for emoji2's UnprecomputeTextOnModificationSpannable (androidx.emoji2.text): a spannable copy of the text.
package h0;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class x_2 extends SpannableStringBuilder {
    public x_2(Spannable text) {
        super(text);
    }
}
