package com.pellavan.android.people

import com.pellavan.android.rowAt
import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J31: the shot-by-shot screen breaks a discipline down station by station. */
@RunWith(RobolectricTestRunner::class)
class ShotByShotTest {
    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
        makePremium()
    }

    @Test
    fun tappingTheStationsOpensTheShotByShotBreakdown() {
        val max = person("Max", "Shots")
        storePeople(max)
        storeRounds(score(max, 20), score(max, 22))
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(4)
        // Rows: totals, chart, stations.
        activity.tapRow(2)
        waitFor { activity.destination() == R.id.shotsFragment }

        activity.awaitRows(16)
        val rows = activity.rows()
        assertEquals(listOf("100%", "100%", "100%", "100%", "20%"), rows[0].filter { it.endsWith("%") })
        // Then, station by station, the target directions and the shots without one.
        assertEquals(listOf("Target direction", "Station 1"), rows[1])
        assertEquals(listOf("No direction", "10/10", "100.0%"), rows[3])
        val list = activity.list()
        list.scrollToPosition(15)
        activity.layOut()
        assertEquals(listOf("No direction", "2/10", "20.0%"), texts(list.rowAt(15)!!))
    }
}
