// Stand-in for Material's IndicatorViewController (com.google.android.material.textfield.IndicatorViewController): y the counter view.
package com.google.android.material.textfield;

import androidx.appcompat.widget.AppCompatTextView;

public class IndicatorViewController {
    public AppCompatTextView y;
}
