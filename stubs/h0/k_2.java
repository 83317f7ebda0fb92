// Stand-in for emoji2's DefaultEmojiCompatConfig loader callback (androidx.emoji2.text): hands the outcome on and shuts the
// loading executor down.
package h0;

import java.util.concurrent.ThreadPoolExecutor;

import A2.i_2;
import o3.a_2;

public final class k_2 extends a_2 {
    private final a_2 callback;
    private final ThreadPoolExecutor executor;

    public k_2(a_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void L(Throwable throwable) {
        try {
            callback.L(throwable);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void M(i_2 metadataRepo) {
        try {
            callback.M(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }
}
