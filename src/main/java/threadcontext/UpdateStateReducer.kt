/*
 * Fold step for updateThreadContext: each ThreadContextElement is updated against the state's
 * context, and it and its old value fill the next ThreadState slot.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateStateReducer : (ThreadState, CoroutineContext.Element) -> ThreadState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = oldValue
            // Other elements leave index unchanged.
            state.index = index + 1
            state.elements[index] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
