package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CountReducer : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        // Folding from 0, the first element yields itself, the second turns that into 2, then 3
        // and so on.
        if (element is ThreadContextElement<*>) {
            // A zero count yields the element itself; anything else counts up
            val count = state as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return state
    }
}
