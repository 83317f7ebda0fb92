// Stand-in for WorkManager's AbstractFuture.Cancellation (androidx.work.impl.utils.futures.AbstractFuture): the value a cancelled future holds.
package C2;

public final class CancelState {
}
