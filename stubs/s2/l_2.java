// Stand-in for WorkManager's StartStopToken (androidx.work.impl.StartStopToken): the id of the work it starts.
package s2;

import A2.j;

public final class l_2 {
    public final j a;

    public l_2(j id) {
        this.a = id;
    }
}
