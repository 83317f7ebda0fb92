// Stand-in for a merged class: androidx.customview's ViewDragHelper.Callback (tryCaptureView a0, clampViewPositionHorizontal t,
// clampViewPositionVertical u, getViewHorizontalDragRange I, onViewCaptured Q, onViewDragStateChanged R, onViewPositionChanged S,
// onViewReleased T), TypefaceCompatUtil.mmap (O) and WorkManager's WorkSpecKt.generationalId (E).
package A2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import app.store.WorkSpecRecord;

public abstract class f_2 {
    public static MappedByteBuffer O(Context context, Uri uri) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (file == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(file.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static j E(WorkSpecRecord workSpec) {
        return new j(workSpec.id, workSpec.generation);
    }

    public abstract boolean a0(View child, int pointerId);

    public int t(View child, int left) {
        return 0;
    }

    public int u(View child, int top) {
        return 0;
    }

    public int I(View child) {
        return 0;
    }

    public void Q(View child, int activePointerId) {
    }

    public void R(int state) {
    }

    public void S(View child, int left, int dx) {
    }

    public void T(View child, float xvel, float yvel) {
    }
}
