package app.newround.gunscore

import androidx.lifecycle.viewModelScope
import app.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun NewRoundScoreGunViewModel.requestFocusGunEditText() {
    // Suspends briefly first, so the flag is set only after the caller's current step finishes.
    delay(1)
    isLoading.value = true
}

/**
 * Called by the fragment on every start: launches requestFocusGunEditText in the view model's
 * scope.
 */
fun NewRoundScoreGunViewModel.loadGunNames() {
    viewModelScope.launch { requestFocusGunEditText() }
}
