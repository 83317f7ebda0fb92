// Stand-in for the kotlinx-coroutines flow (kotlinx.coroutines.flow.Flow) that a Kotlin lambda keeps for its job.
package app.stream;

public interface ValueStream extends kotlinx.coroutines.flow.Flow {
}
