/*
 * Pairs one DbRound with its list of DbScore values in a single object.
 */
package com.pellavan.android.data.model.round

import com.pellavan.android.data.model.score.DbScore

data class DbRoundWithScores(
    val round: DbRound,
    val scores: List<DbScore>
)
