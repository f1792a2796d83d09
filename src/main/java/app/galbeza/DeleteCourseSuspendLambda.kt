package app.galbeza

import com.pellavan.android.util.AnalyticsTracker.AnalyticsEvent

private suspend fun deleteCourse(viewModel: GalbeZaViewModel) {
    viewModel.utils.logEvent(AnalyticsEvent.DELETE_COURSE, null)
    // The navigation flag is raised only after delete returns, so leaving the screen never happens
    // before the delete has run.
    viewModel.courseRepository.delete(viewModel.originalCourse, null)
    viewModel.navigateBackAfterDelete.value = true
}
