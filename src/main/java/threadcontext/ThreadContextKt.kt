/*
 * Applies and undoes the thread-local changes of a context's ThreadContextElements.
 * updateThreadContext returns a marker when there are none, the old value when there is one, or a
 * ThreadState of elements and old values; restoreThreadContext takes that result, with the same
 * context, and undoes it.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

public val countReducer: (Any?, CoroutineContext.Element) -> Any? = CountReducer
public val findElementReducer: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = FindElementReducer
public val updateStateReducer: (ThreadState, CoroutineContext.Element) -> ThreadState = UpdateStateReducer

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, findElementReducer) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Either the number of thread context elements or the single element itself
    val state = oldState ?: context.fold(0, countReducer)!!
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadState(context, state), updateStateReducer)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
