// Stand-in for a merged media3 class (extension extractor loader / session task holder): only the members the code calls.
package K1;

import java.lang.reflect.Constructor;

public final class b1_2 {
    public Constructor f() throws ClassNotFoundException {
        return null;
    }
}
