package app.galbeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

private suspend fun requestFocusCourseNameEditText(viewModel: GalbeZaViewModel) {
    // Short pause before the course name field is asked to take focus.
    delay(1L)
    // Observers see the flag only once the coroutine resumes from the delay, not in the caller's
    // current step.
    viewModel.courseSaved.value = true
}

/**
 * Called on resume while the course name is empty: launches requestFocusCourseNameEditText, so the
 * name field is the one to fill in first.
 */
fun GalbeZaViewModel.setDefaultName() {
    viewModelScope.launch { requestFocusCourseNameEditText(this@setDefaultName) }
}
