package app.tallanix

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The confirmed merge as a block to launch in the view model's scope. The continuation argument
 * of the callers is not used.
 */
class MergeSelectedPeopleContinuation(
    private val viewModel: TallaNixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.mergeSelectedPeople()
}
