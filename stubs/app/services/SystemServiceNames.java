// Stand-in for androidx.core's ContextCompat.LegacyServiceMapHolder (androidx.core.content.ContextCompat): service names by class.
package app.services;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class SystemServiceNames {
    public static final HashMap<Class<?>, String> NAMES = new HashMap<>();

    static {
        // Maps only this service; androidx.core maps many more.
        NAMES.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }
}
