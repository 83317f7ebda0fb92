// Stand-in for androidx.core's ResourcesCompat.FontCallback (androidx.core.content.res.ResourcesCompat.FontCallback): a font that
// has been retrieved.
package G;

import android.graphics.Typeface;

public interface FontHolder {
    void setTypeface(Typeface typeface);
}
