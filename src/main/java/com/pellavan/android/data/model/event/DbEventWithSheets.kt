/*
 * Pairs one DbEvent with a list of DbSheetWithRounds values, possibly empty.
 */
package com.pellavan.android.data.model.event

import com.pellavan.android.data.model.sheet.DbSheetWithRounds

data class DbEventWithSheets(
    val event: DbEvent,
    val sheets: List<DbSheetWithRounds>
)
