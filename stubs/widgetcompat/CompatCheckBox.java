// Stand-in for AppCompat's AppCompatCheckBox (androidx.appcompat.widget.AppCompatCheckBox): the framework CheckBox.
package widgetcompat;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Applies no AppCompat tinting or compat drawables.
 */
public class CompatCheckBox extends android.widget.CheckBox {
    public CompatCheckBox(Context context) {
        super(context);
    }

    public CompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
