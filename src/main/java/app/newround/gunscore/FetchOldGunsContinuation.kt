package app.newround.gunscore

import app.dao.SyncDao
import com.pellavan.android.data.model.score.ScoreRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun NewRoundScoreGunViewModel.fetchOldGuns(
    database: SyncDao,
) {
    val oldScores = ScoreRepository(database).getByPersonId(score.personId)
    // The current gun is added so it is listed even if no older score used it. Blanks are dropped,
    // and distinct keeps the first occurrence.
    gunNames.value = (oldScores.map { it.gun } + listOf(score.gun))
        .filter { !it.isBlank() }
        .distinct()
}

/**
 * fetchOldGuns as a block that the view model's (Java) constructor launches in its scope. The
 * third argument stands where the compiled form takes its continuation; it is not used.
 */
class FetchOldGunsContinuation(
    private val database: SyncDao,
    private val viewModel: NewRoundScoreGunViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchOldGuns(database)
}
