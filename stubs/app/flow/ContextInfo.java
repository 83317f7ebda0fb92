// Stand-in for the coroutine context (kotlin.coroutines.CoroutineContext) that a library pipeline reports.
package app.flow;

public interface ContextInfo extends kotlin.coroutines.CoroutineContext {
}
