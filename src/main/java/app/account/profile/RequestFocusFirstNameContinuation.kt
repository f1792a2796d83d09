package app.account.profile

/**
 * Continuation function for [EditProfileViewModel.requestFocusFirstNameEditText].
 */
internal suspend fun EditProfileViewModel.requestFocusFirstNameEditText() {
    // Wait one millisecond before raising the focus request.
    kotlinx.coroutines.delay(1L)

    // Raised only after the one-millisecond wait above has finished.
    saveRequested.value = true
}
