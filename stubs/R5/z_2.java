// Stand-in for kotlinx-coroutines' Delay (kotlinx.coroutines.Delay) under its shrunk name: a dispatcher that resumes a waiting continuation.
package R5;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public interface z_2 {
    void f(CancellableContinuation<? super Unit> continuation);
}
