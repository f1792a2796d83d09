package app.newround.gunscore

import app.coroutines.delay

private suspend fun NewRoundScoreGunViewModel.requestFocusGunEditText() {
    // Suspends briefly first, so the flag is set only after the caller's current step finishes.
    delay(1)
    isLoading.value = true
}
