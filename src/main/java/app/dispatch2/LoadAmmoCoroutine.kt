package app.dispatch2

import androidx.lifecycle.viewModelScope
import app.coroutines.delay
import app.dao.SyncDao
import com.pellavan.android.data.model.score.ScoreRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun NewRoundScoreAmmoViewModel.loadAmmo(database: SyncDao) {
    val oldScores = ScoreRepository(database).getByPersonId(score.personId)
    // The current ammo is added so it is listed even if no older score used it. Blanks are
    // dropped, and distinct keeps the first occurrence.
    ammoOptions.value = (oldScores.map { it.ammo } + listOf(score.ammo))
        .filter { !it.isBlank() }
        .distinct()
}

/**
 * loadAmmo as a block that the view model's (Java) constructor launches in its scope. The third
 * argument stands where the compiled form takes its continuation; it is not used.
 */
class LoadAmmoCoroutine(
    private val database: SyncDao,
    private val viewModel: NewRoundScoreAmmoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAmmo(database)
}

private suspend fun NewRoundScoreAmmoViewModel.requestFocusAmmoEditText() {
    // Suspends briefly first, so the flag is set only after the caller's current step finishes.
    delay(1)
    loading.value = true
}

/**
 * Called by the fragment on every start: launches requestFocusAmmoEditText in the view model's
 * scope (the loading observer then handles the ammo field's keyboard).
 */
fun NewRoundScoreAmmoViewModel.loadAmmoOptions() {
    viewModelScope.launch { requestFocusAmmoEditText() }
}
