// Stand-in for AndroidX's OnBackPressedDispatcher (androidx.activity.OnBackPressedDispatcher): a (=addCallback) keeps the callbacks.
package androidx.activity;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public void a(Object owner, Object callback) {
        callbacks.add(callback);
    }
}
