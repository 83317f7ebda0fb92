// Stand-in for kotlinx-coroutines' Incomplete job state (kotlinx.coroutines.Incomplete): the state of a job not yet finished.
package app.async;

public final class ActiveState {
    public static final ActiveState INSTANCE = new ActiveState();
}
