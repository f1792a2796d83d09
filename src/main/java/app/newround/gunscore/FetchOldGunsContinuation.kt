package app.newround.gunscore

import app.dao.SyncDao
import com.pellavan.android.data.model.score.ScoreRepository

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
