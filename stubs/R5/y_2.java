// Stand-in for kotlinx-coroutines' DefaultDelay (kotlinx.coroutines.DefaultExecutorKt) under its shrunk name: resumes on the main looper's next turn.
package R5;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

public final class y_2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public static final z_2 a = continuation -> handler.post(() -> continuation.resumeWith(Unit.INSTANCE));
}
