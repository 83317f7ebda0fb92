// Stand-in for AndroidX's FragmentViewLifecycleOwner: v (=lifecycle registry), w (=saved-state controller), d (=initialize).
package m0;

import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistryController;

public class T_2 {
    public LifecycleRegistry v;
    public final SavedStateRegistryController w = new SavedStateRegistryController();

    public void d() {
        if (v == null) {
            v = new LifecycleRegistry();
        }
    }
}
