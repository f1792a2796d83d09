package com.pellavan.android.people

import com.pellavan.android.R
import com.pellavan.android.resetSingletons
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
        activity.tapRow(2)
        waitFor { activity.destination() == R.id.shotsFragment }
        idle()
        println("SHOTS rows: " + activity.rows())
    }
}
