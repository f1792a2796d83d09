package com.pellavan.android.people

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.target_direction.TargetDirection
import com.pellavan.android.findAll
import com.pellavan.android.rowAt
import com.pellavan.android.R
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shot-by-shot screen breaks a discipline down station by station. */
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
        // The second round's first station notes where each target flew: hard left and center hit.
        val second = score(max, 22)
        val directions = TargetDirection.values().toList()
        val results = listOf(ShotResult.HIT, ShotResult.MISS, ShotResult.HIT, ShotResult.MISS, ShotResult.MISS)
        val flown = second.shots.mapIndexed { i, shot ->
            if (i < 5) shot.copy(result = results[i], targetDirection = directions[i]) else shot
        }.toMutableList()
        storeRounds(score(max, 20), second.copy(shots = flown))
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(4)
        // Rows: totals, chart, stations.
        activity.tapRow(2)
        waitFor { activity.destination() == R.id.shotsFragment }

        activity.awaitRows(16)
        val rows = activity.rows()
        assertEquals(listOf("70%", "100%", "100%", "100%", "20%"), rows[0].filter { it.endsWith("%") })
        // Then, station by station, the target directions and the shots without one.
        assertEquals(listOf("Target direction", "Station 1"), rows[1])
        assertEquals(listOf("No direction", "5/5", "100.0%"), rows[3])
        // The five direction figures stand side by side, hard left to hard right, each under its picture.
        val list = activity.list()
        val figures = list.rowAt(2)!!.findAll(TextView::class.java).filter { it.text.endsWith("%") }
        assertEquals(1, figures.map { it.top + (it.parent as View).top }.distinct().size)
        assertEquals(listOf("100%", "0%", "100%", "0%", "0%"), figures.sortedBy { (it.parent as View).left }.map { it.text.toString() })
        figures.forEach { figure ->
            val picture = (figure.parent as ViewGroup).findAll(ImageView::class.java).single()
            assertTrue(picture.isShown && picture.width > 0 && picture.drawable != null && picture.bottom <= figure.top)
        }
        list.scrollToPosition(15)
        activity.layOut()
        assertEquals(listOf("No direction", "2/10", "20.0%"), texts(list.rowAt(15)!!))
    }
}
