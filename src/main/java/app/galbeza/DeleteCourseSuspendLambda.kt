package app.galbeza

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.pellavan.android.util.AnalyticsTracker.AnalyticsEvent

private suspend fun deleteCourse(viewModel: GalbeZaViewModel) {
    viewModel.utils.logEvent(AnalyticsEvent.DELETE_COURSE, null)
    // The navigation flag is raised only after delete returns, so leaving the screen never happens
    // before the delete has run.
    viewModel.courseRepository.delete(viewModel.originalCourse, null)
    viewModel.navigateBackAfterDelete.value = true
}

/**
 * deleteCourse as a block that the delete confirmation (Java) launches in the view model's scope.
 * The second argument stands where the compiled form takes its continuation; it is not used.
 */
class DeleteCourseSuspendLambda(
    private val viewModel: GalbeZaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteCourse(viewModel)
}
