/*
 * Robolectric tests that store an event, launch the app, open the event by name and read the
 * screen as rows of text. The first row holds the event's name, location and group count. After it
 * comes a Totals block, then one block per group: a header row, one row per shooter, and an empty
 * row after the last block. The second test adds a sheet, so the totals must add up across groups.
 */
package com.pellavan.android.events

import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tapping an event opens it with its sheets and each shooter's totals. */
@RunWith(RobolectricTestRunner::class)
class ViewEventTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @Test
    fun tappedEventShowsItsSheetsAndTotals() {
        store(event("Club Shoot", "North Range", "Ann Able" to 23, "Bob Baker" to 20))
        val activity = startApp()
        activity.openEvent("Club Shoot")
        assertEquals(R.id.event_fragment, activity.destination())
        // Waits for a group header to be shown, since rows read before the list is filled would
        // lack it.
        val rows = activity.rowsWhen { rows -> rows.any { "Group 1" in it } }
        assertTrue(rows[0].containsAll(listOf("Club Shoot", "North Range", "1 group")))
        assertEquals(
            listOf(
                listOf("Totals", "Am. Trap"), listOf("Ann Able", "23"), listOf("Bob Baker", "20"),
                listOf("Group 1", "Am. Trap"), listOf("Ann Able", "23"), listOf("Bob Baker", "20"), emptyList()
            ),
            rows.drop(1)
        )
    }

    @Test
    fun eventTotalsAddUpEveryGroupWhileEachGroupShowsItsOwn() {
        // withSheet adds a second group holding only Ann, so her total is 23 + 21 = 44, while
        // Bob's stays at 20 from the first group alone.
        store(event("Club Shoot", "North Range", "Ann Able" to 23, "Bob Baker" to 20).withSheet("Ann Able" to 21))
        val activity = startApp()
        activity.openEvent("Club Shoot")
        val rows = activity.rowsWhen { rows -> rows.any { "Group 2" in it } }
        // The label follows the count: one group reads "1 group" in the first test, two read "2
        // groups" here.
        assertTrue("2 groups" in rows[0])
        assertEquals(
            listOf(
                listOf("Totals", "Am. Trap"), listOf("Ann Able", "44"), listOf("Bob Baker", "20"),
                listOf("Group 1", "Am. Trap"), listOf("Ann Able", "23"), listOf("Bob Baker", "20"),
                listOf("Group 2", "Am. Trap"), listOf("Ann Able", "21"), emptyList()
            ),
            rows.drop(1)
        )
    }
}
