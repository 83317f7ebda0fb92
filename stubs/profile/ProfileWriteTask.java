// Stand-in for androidx.profileinstaller's delayed write (ProfileInstaller.writeProfile): this app ships no baseline profile, so
// there is nothing to write.
package profile;

import android.content.Context;

public final class ProfileWriteTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileWriteTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
