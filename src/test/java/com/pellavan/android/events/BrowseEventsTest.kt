package com.pellavan.android.events

import com.pellavan.android.openSearch
import androidx.appcompat.widget.SearchView
import com.pellavan.android.R
import androidx.core.content.edit
import com.pellavan.android.idleUntil
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The events list after start (with the first launch's example event), and the search that filters it by words. */
@RunWith(RobolectricTestRunner::class)
class BrowseEventsTest {
    @Before
    fun setUp() {
        resetSingletons()
        returningUser()
    }

    @Test
    fun searchKeepsTheEventsMatchingEveryWordInTitleOrLocation() {
        store(event("Spring Trap", "North Range"), event("Skeet Night", "Lakeside Club"))
        val activity = startApp()
        assertEquals(R.id.events_fragment, activity.destination())
        activity.rowsWhen { rows -> rows.size == 2 && rows.any { "Spring Trap" in it } && rows.any { "Skeet Night" in it } }

        val search = activity.openSearch()
        search.setQuery("trap", true)
        activity.rowsWhen { rows -> rows.size == 1 && "Spring Trap" in rows[0] }
        // Words may match different fields, in any case.
        search.setQuery("NIGHT lakeside", false)
        activity.rowsWhen { rows -> rows.size == 1 && "Skeet Night" in rows[0] }
        // Every word has to match: no event has both, so the list is empty.
        search.setQuery("trap lakeside", false)
        activity.rowsWhen { rows -> rows.isEmpty() }
    }

    @Test
    fun afterSearchesMoveTheEventsEachRowShowsTheEventItsTapOpens() {
        store(event("Spring Trap", "North Range"), event("Skeet Night", "Lakeside Club"), event("Sporting Day", "Hill Farm"))
        val activity = startApp()
        activity.rowsWhen { rows -> rows.size == 3 }

        val search = activity.openSearch()
        // Each search leaves one event, in a row that showed another event before.
        for ((words, title) in listOf("hill" to "Sporting Day", "lakeside" to "Skeet Night", "north" to "Spring Trap")) {
            search.setQuery(words, false)
            activity.rowsWhen { rows -> rows.size == 1 && title in rows[0] }
        }
        activity.openEvent("Spring Trap")
    }

    @Test
    fun theFirstLaunchSeedsTheExampleEventOnce() {
        prefs.edit(commit = true) { remove("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP") }
        startApp().rowsWhen { rows -> rows.size == 1 && "Example Event" in rows[0] }
        idleUntil { !prefs.getBoolean("com.pellavan.android.IS_FIRST_TIME_LAUNCHING_APP", true) }
        val seeded = runAndIdle { dao.getEventsSince(Date(0)) }.single()
        val sheet = stored(seeded.id)!!.sheets.single()
        assertEquals(listOf(5, 5), sheet.rounds.map { it.scores.size })
        // The example people exist only while the rounds are built.
        assertTrue(runAndIdle { dao.getAllPersons() }.all { it.deletedAt != null })

        startApp()
        idle()
        assertEquals(1, runAndIdle { dao.getEventsSince(Date(0)) }.size)
    }
}
