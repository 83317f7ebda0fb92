// Stand-in for AndroidX media's MediaControllerCompat callback registration: only the members the code calls.
package K1;

import android.content.Context;
import android.os.Handler;

public final class CallbackRegistrar {
    public Context context;
    public ControllerCallback callback;
    public Owner owner;
    public Object controller;

    public static final class Owner {
        public Handler handler;
    }
}
