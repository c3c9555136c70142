@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.collect

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Emits every value into [emitter] within [context] without dispatching.
 */
internal class ContextualCollector(
    private val emitter: FlowCollector<Any?>,
    private val context: CoroutineContext
) : FlowCollector<Any?> {

    // Computed once so each emission can switch thread context elements cheaply
    private val contextElement = threadContextElements(context)

    // Allocated once and reused for every emission
    private val emitBlock: suspend (Any?) -> Unit = { emitter.emit(it) }

    override suspend fun emit(value: Any?) {
        // Runs emitBlock on the current thread with context and its thread context elements
        // installed, skipping dispatch, so each value reaches emitter without a thread switch.
        withContextUndispatched(context, value, contextElement, emitBlock)
    }
}
