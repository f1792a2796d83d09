/*
 * Fetches totals stats, in the round's discipline, for every person with a score in the current
 * round and posts them to scoreStatuses keyed by person.
 */
package app.round

import app.filter.StatsViewModel
import java.util.UUID

suspend fun RoundViewModel.showAverages() {
    // No round loaded means nothing is posted.
    val currentRound = roundLive.value ?: return

    val userIds = mutableListOf<UUID>()

    currentRound.scores.forEach { score ->
        userIds += score.personId
    }

    val results = mutableMapOf<UUID, StatsViewModel.StatsItem.Totals>()

    userIds.forEach { userId ->
        results[userId] = StatsViewModel.getTotalsStats(
            personId = userId,
            discipline = currentRound.discipline,
            database = database
        )
    }

    scoreStatuses.postValue(results)
}
