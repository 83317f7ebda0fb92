// Hand-on to kotlinx-coroutines' CoroutineScope (kotlinx.coroutines.CoroutineScope) under the name the code uses.
package app.async.scopes;

public interface BoundScope extends kotlinx.coroutines.CoroutineScope {
}
