// Stand-in for AppCompat's ContextThemeWrapper (androidx.appcompat.view.ContextThemeWrapper): the framework wrapper that keeps its theme id.
package wrapper;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ResultHolder extends ContextThemeWrapper {
    public final int themeId;

    public ResultHolder(Context base, int themeId) {
        super(base, themeId);
        this.themeId = themeId;
    }
}
