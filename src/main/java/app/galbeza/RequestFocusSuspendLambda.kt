package app.galbeza

import kotlinx.coroutines.delay

private suspend fun requestFocusCourseNameEditText(viewModel: GalbeZaViewModel) {
    // Short pause before the course name field is asked to take focus.
    delay(1L)
    // Observers see the flag only once the coroutine resumes from the delay, not in the caller's
    // current step.
    viewModel.courseSaved.value = true
}
