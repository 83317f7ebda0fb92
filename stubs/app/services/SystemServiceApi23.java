// Stand-in for androidx.core's ContextCompat.Api23Impl (androidx.core.content.ContextCompat): the framework lookups by class.
package app.services;

import android.content.Context;

public final class SystemServiceApi23 {
    public static Object getService(Context context, Class<?> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static String getServiceName(Context context, Class<?> serviceClass) {
        return context.getSystemServiceName(serviceClass);
    }
}
