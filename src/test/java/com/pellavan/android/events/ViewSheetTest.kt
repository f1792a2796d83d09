/*
 * A Robolectric test that stores a one-sheet event, opens that sheet from the running app and
 * reads the sheet screen. Its first row ends with the round count. A Totals block follows, then
 * one block per round, each listing every shooter's score.
 */
package com.pellavan.android.events

import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tapping a sheet of an event opens it with its rounds and each shooter's score. */
@RunWith(RobolectricTestRunner::class)
class ViewSheetTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @Test
    fun tappedSheetShowsItsRoundsAndScores() {
        val event = event("Club Shoot", "North Range", "Ann Able" to 23, "Bob Baker" to 20)
        store(event)
        val activity = startApp()
        activity.openSheet(event)
        assertEquals(R.id.sheet_fragment, activity.destination())
        // Reads the rows only once a round header is shown, so the list has been filled.
        val rows = activity.rowsWhen { rows -> rows.any { "Round 1" in it } }
        // The round count is the last cell of the header row.
        assertEquals("1 round", rows[0].last())
        assertEquals(
            listOf(
                listOf("Totals", "Am. Trap"), listOf("Ann Able", "23"), listOf("Bob Baker", "20"),
                listOf("Round 1", "Am. Trap"), listOf("Ann Able", "23"), listOf("Bob Baker", "20"), emptyList()
            ),
            rows.drop(1)
        )
    }
}
