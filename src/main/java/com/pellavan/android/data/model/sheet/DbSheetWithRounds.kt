/*
 * Room loads a sheet together with every DbRoundWithScores whose sheetId equals the sheet's id.
 * sortedRounds returns a new list ordered by round createdAt, oldest first, on each access.
 */
package com.pellavan.android.data.model.sheet

import androidx.room.Embedded
import androidx.room.Relation

import com.pellavan.android.data.model.round.DbRound
import com.pellavan.android.data.model.round.DbRoundWithScores

data class DbSheetWithRounds(
    @Embedded
    val sheet: DbSheet,
    @Relation(
        entity = DbRound::class,
        parentColumn = "id",
        entityColumn = "sheetId",
    )
    val rounds: List<DbRoundWithScores>,
) {
    val sortedRounds: List<DbRoundWithScores>
        get() {
            return rounds.sortedBy { it.round.createdAt }
        }
}
