// Hand-on to kotlinx-coroutines' Dispatchers.IO (kotlinx.coroutines.Dispatchers) under its shrunk name.
package R5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class C_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
