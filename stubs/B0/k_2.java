// Stand-in for media3's DataSourceBitmapLoader: decodes bitmaps on its own executor.
package B0;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class k_2 {
    public final ListeningExecutorService s = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    public final Context context;

    public k_2(Context context) {
        this.context = context;
    }
}
