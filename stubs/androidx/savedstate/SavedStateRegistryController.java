// Stand-in for AndroidX's SavedStateRegistryController (androidx.savedstate.SavedStateRegistryController): e (=performRestore) keeps the bundle.
package androidx.savedstate;

import android.os.Bundle;

public class SavedStateRegistryController {
    public Bundle restored;

    public void e(Bundle savedState) {
        restored = savedState;
    }
}
