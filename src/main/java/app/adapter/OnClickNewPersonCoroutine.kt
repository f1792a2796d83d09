package app.adapter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The new person button of the new round people screen. Within the people limit of the billing
 * rules it raises _isDeleting (observer index 2 opens the new person screen); at the limit it
 * raises _isSearching (observer index 1 opens the upgrade screen).
 */
suspend fun onClickNewPerson(viewModel: PeopleSearchViewModel) {
    val entitlement = viewModel.billing.isCurrentUserEntitledToNewPerson(viewModel.repository)
    // Every call sets exactly one of the two events.
    if (entitlement) {
        viewModel._isDeleting.value = true
    } else {
        viewModel._isSearching.value = true
    }
}

/**
 * onClickNewPerson as a block that the binding (Java) launches in the view model's scope. The
 * continuation argument is not used.
 */
class OnClickNewPersonCoroutine(
    private val viewModel: PeopleSearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onClickNewPerson(viewModel)
}
