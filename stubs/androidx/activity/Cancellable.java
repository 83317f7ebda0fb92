// Stand-in for AndroidX's Cancellable (androidx.activity.Cancellable).
package androidx.activity;

public interface Cancellable {
    void cancel();
}
