// Stand-in for AndroidX's ProcessLifecycleOwner (androidx.lifecycle.ProcessLifecycleOwner): the fields its delayed pause/stop task reads.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
