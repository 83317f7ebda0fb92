// Stand-in for kotlinx-coroutines' launch (kotlinx.coroutines.BuildersKt.launch$default): starts the block in the scope at once.
package app.async;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.async.scopes.BoundScope;

public final class JobLauncher {
    public static JobHandle launch(BoundScope scope, CoroutineContext context, Function2 block, int defaults) {
        return new JobBase(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }
}
