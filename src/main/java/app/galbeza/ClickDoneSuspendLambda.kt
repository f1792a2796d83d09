/*
 * Saves the edited course in a coroutine: it logs a new-course event when the original course had
 * neither name nor shots, then builds, stores and syncs the course.
 */
package app.galbeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.app.Application
import com.pellavan.android.util.AnalyticsTracker.AnalyticsEvent

private suspend fun clickDone(viewModel: GalbeZaViewModel) {
    if (viewModel.originalCourse.name.isEmpty() && viewModel.originalCourse.shots.isEmpty()) {
        viewModel.utils.logEvent(AnalyticsEvent.NEW_COURSE, null)
    }
    val course = viewModel.buildCourse()
    viewModel.courseRepository.insertOrUpdate(course, null)
    val context = viewModel.getApplication<Application>()
    viewModel.dataSource.sync(context)
    // Set only after the insert and sync calls return, so observers get the stored course.
    viewModel.editedCourse.value = course
}

/** The done menu item: launches clickDone in the view model's scope. */
fun GalbeZaViewModel.saveCourse() {
    viewModelScope.launch { clickDone(this@saveCourse) }
}
