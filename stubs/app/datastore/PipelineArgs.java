// Stand-in for a library pipeline's wrapped scope (a Kotlin coroutine library): the caller's scope and a second, optional part.
package app.datastore;

import app.functions.Scope;

public final class PipelineArgs implements Scope {
    public final Scope scope;
    public final Object extra;

    public PipelineArgs(Scope scope, Object extra) {
        this.scope = scope;
        this.extra = extra;
    }
}
