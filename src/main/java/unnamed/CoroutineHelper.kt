/*
 * Wraps kotlinx-coroutines' launch, cancel and delay so Java code can call them. The forms that
 * take a mask stand for Kotlin calls with default arguments: a set bit means the caller left that
 * argument out.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/** kotlinx-coroutines' launch and cancel, also for Java callers. */
object CoroutineHelper {
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchIn(context, block = block)

    /** Java's form of `scope.launch(context, start) { block }`: [mask] bit 2 leaves [start] at its default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<in Unit>, Any?>,
        mask: Int,
        marker: Any?
    ): Job = scope.launchIn(context, if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun cancel(job: Job) {
        job.cancel()
    }

    /** `scope.launch { block }`. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchIn(block = block)

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so cancelScope always finds a Job
     * on a scope made here.
     */
    @JvmStatic
    fun createScope(): TaskScope = kotlinx.coroutines.MainScope()

    /** `scope.cancel(cause)` ([mask] bit 1: no cause given). */
    @JvmStatic
    fun cancelScope(scope: TaskScope, cause: java.util.concurrent.CancellationException?, mask: Int) {
        // A scope without a Job is left as it is. With mask 1, any cause passed in is dropped and
        // the library's default CancellationException is used.
        scope.coroutineContext[Job]?.cancel(if (mask and 1 != 0) null else cause)
    }

    /** kotlinx-coroutines' `delay`. */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
