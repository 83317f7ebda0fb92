package app.player

import Q5.k_2
import app.runtime.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import R5.y_2
import R5.z_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the context's scheduler resumes it, then hands the held value on.
suspend fun SheetAwaitJob(holder: ValueHolder, continuation: k_2) {
    suspendCancellableCoroutine<Unit> { cont ->
        val delay = cont.context[ContinuationInterceptor] as? z_2
        (delay ?: y_2.a).f(cont)
    }
    // The held value is read only after the resume, so it reflects any assignment made meanwhile.
    val r = holder.value
    continuation.c(r)
}

// The job PlayerInitAction launches, running the function above.
class SheetAwaitJob(val holder: ValueHolder, val fetcher: k_2, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SheetAwaitJob(holder, fetcher)
}
