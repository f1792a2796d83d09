package app.people.newperson

import kotlinx.coroutines.delay

internal suspend fun NewPersonViewModel.requestFocusFirstNameEditText() {
    // Brief pause before asking the first name field to take focus.
    delay(1)

    // Set after delay resumes; setValue needs the main thread.
    focusFirstName.value = true
}
