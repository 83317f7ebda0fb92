// Stand-in for a library pipeline interface (a Kotlin coroutine library): its context and a suspend call with a scope.
package app.store;

import app.coroutines.Continuation;
import app.flow.ContextInfo;
import app.functions.Scope;

public interface Pipeline {
    ContextInfo getContext();

    Object invokeWithContext(Scope scope, Continuation continuation);
}
