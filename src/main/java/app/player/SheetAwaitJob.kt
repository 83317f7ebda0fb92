package app.player

import Q5.k_2
import R5.y_2
import R5.z_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the context's scheduler resumes it, then hands the held value on.
suspend fun SheetAwaitJob(holder: Ref.ObjectRef<Any?>, continuation: k_2) {
    suspendCancellableCoroutine<Unit> { cont ->
        val delay = cont.context[ContinuationInterceptor] as? z_2
        (delay ?: y_2.a).f(cont)
    }
    // The held value is read only after the resume, so it reflects any assignment made meanwhile.
    val r = holder.element
    continuation.c(r)
}
