package app.newround

import androidx.lifecycle.viewModelScope
import app.billing.SyncManager
import app.databinding.ListScreenBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun NewRoundCourseViewModel.swipeRefresh(onRefreshDone: () -> Unit) {
    try {
        SyncManager.getInstance(
            context,
            database
        ).syncAndWait(context)
    } catch (e: Exception) {
        errorEvent.postValue(e.localizedMessage ?: "")
    }
    // Runs after success or failure, so the refresh always finishes.
    onRefreshDone()
}

/** Pull to refresh on the course list: syncs in the view model's scope. */
fun NewRoundCourseViewModel.refresh() {
    viewModelScope.launch { swipeRefresh {} }
}

/** Stops the pull-to-refresh spinner of the course list once the refresh has finished. */
class CoursesRefreshReset(private val binding: ListScreenBinding) : () -> Unit {
    override fun invoke() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}

/**
 * swipeRefresh as a block that the refresh listener (Java) launches in the view model's scope. The
 * last argument stands where the compiled form takes its continuation; it is not used.
 */
class CoursesLoadLambda(
    private val viewModel: NewRoundCourseViewModel,
    private val onRefreshDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.swipeRefresh(onRefreshDone)
}
