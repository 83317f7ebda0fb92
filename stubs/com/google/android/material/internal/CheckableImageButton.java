// Stand-in for Material's CheckableImageButton (com.google.android.material.internal.CheckableImageButton).
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;

public class CheckableImageButton extends androidx.appcompat.widget.AppCompatImageButton {
    public boolean checkable = true;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag; Material also sends a content-changed accessibility event.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
