// Stand-in for Cast's request callback binder (com.google.android.gms.cast.internal): completes its task when the device answers.
package castservice;

import android.os.Binder;

import A3.f_2;

public final class ResultRequest extends Binder {
    public final int kind;
    public final f_2 source;

    public ResultRequest(int kind, f_2 source) {
        this.kind = kind;
        this.source = source;
    }
}
