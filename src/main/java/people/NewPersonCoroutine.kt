package people

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun newPersonCoroutine(viewModel: PeopleViewModel) {
    val entitlement =
        viewModel.billingManager.isCurrentUserEntitledToNewPerson(viewModel.personRepository)
    // Every call sets exactly one of the two events.
    if (entitlement) {
        viewModel.newPersonEvent.value = true
    } else viewModel.upgradeEvent.value = true
}

/**
 * newPersonCoroutine as a block to launch in the view model's scope, for the Java callers. The
 * continuation argument is not used.
 */
class NewPersonCoroutine(
    private val viewModel: PeopleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = newPersonCoroutine(viewModel)
}
