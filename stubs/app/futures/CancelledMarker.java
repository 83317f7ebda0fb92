// Stand-in for WorkManager's AbstractFuture.Cancellation: the value of a cancelled future.
package app.futures;

public final class CancelledMarker {
}
