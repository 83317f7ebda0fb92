// Stand-in for media3-session's SessionToken: names the session service to connect to.
package K1;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

public final class I1_2 {
    public final Impl a;

    /**
     * Ignores the context, while media3 throws IllegalArgumentException for a component that
     * declares no session service.
     */
    public I1_2(Context context, ComponentName component) {
        this.a = new Impl(component);
    }

    public static final class Impl {
        public final ComponentName component;

        Impl(ComponentName component) {
            this.component = component;
        }

        public boolean l() {
            return true;
        }

        public Bundle i() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("componentName", component);
            return bundle;
        }
    }
}
