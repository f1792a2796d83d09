/*
 * Fold step that returns the first ThreadContextElement found in a context; once found it is
 * passed through unchanged, and null stays until one appears.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindElementReducer : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        element: ThreadContextElement<*>?,
        other: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        return if (element != null) element else other as? ThreadContextElement<*>
    }
}
