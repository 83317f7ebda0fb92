// Hand-on to kotlinx-coroutines' GlobalScope (kotlinx.coroutines.GlobalScope) under its shrunk name.
package R5;

import kotlinx.coroutines.GlobalScope;

public final class M_2 {
    public static final GlobalScope s = GlobalScope.INSTANCE;
}
