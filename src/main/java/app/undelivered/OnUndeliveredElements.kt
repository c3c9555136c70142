/*
 * Runs a channel's undelivered-element callback and sends any exception it throws to the coroutine
 * exception handling of the given context. callHandler makes the call and wraps failures,
 * deliverUndelivered reports the result, and undeliveredHandler packages that as a (Throwable) ->
 * Unit callback.
 */
package app.undelivered

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

// kotlinx.coroutines keeps its own UndeliveredElementException internal.
internal class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)

/**
 * The returned lambda ignores the Throwable it receives; only value and context decide what
 * happens.
 */
public fun <T> undeliveredHandler(onUndeliveredElement: (T) -> Unit, value: T, context: CoroutineContext): (Throwable) -> Unit = { deliverUndelivered(onUndeliveredElement, value, context) }

@OptIn(InternalCoroutinesApi::class)
internal fun <T> deliverUndelivered(onUndeliveredElement: (T) -> Unit, value: T, context: CoroutineContext) {
    val ex = callHandler(onUndeliveredElement, value, null)
    if (ex != null) {
        handleCoroutineException(context, ex)
    }
}

/**
 * Returns prev when the handler succeeds. On a throw, a new wrapper is made when prev is null or
 * already has that exact throwable as its cause; otherwise the throwable is added to prev as
 * suppressed, so several failures collect in one exception.
 */
internal fun <T> callHandler(onUndeliveredElement: (T) -> Unit, value: T, prev: UndeliveredElementException? = null): UndeliveredElementException? =
    try {
        onUndeliveredElement(value)
        prev
    } catch (ex: Throwable) {
        if (prev != null && prev.cause !== ex) {
            prev.addSuppressed(ex)
            prev
        } else {
            UndeliveredElementException("Exception in undelivered element handler for $value", ex)
        }
    }
