// Stand-in for AndroidX fragment's SpecialEffectsController.Operation (androidx.fragment.app.SpecialEffectsController.Operation):
// its running effects; completeEffect (c) removes one.
package m0;

import java.util.ArrayList;

public class W_2 {
    public final ArrayList<f_2> effects = new ArrayList<>();

    /**
     * AndroidX also completes the operation once no effects remain.
     */
    public void c(f_2 effect) {
        effects.remove(effect);
    }
}
