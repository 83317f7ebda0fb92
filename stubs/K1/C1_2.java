// Stand-in for media3-session's SessionCommand: only the members the code calls.
package K1;

import android.os.Bundle;

public final class C1_2 {
    public final int a;
    public final String b;
    public final Bundle c;

    /**
     * Stores a null action as is, while media3 throws NullPointerException for it.
     */
    public C1_2(String customAction, Bundle extras) {
        this.a = 0;
        this.b = customAction;
        this.c = extras;
    }

    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putInt("commandCode", a);
        bundle.putString("customAction", b);
        bundle.putBundle("customExtras", c);
        return bundle;
    }
}
