package com.pellavan.android.people

import com.pellavan.android.rowAt
import androidx.databinding.DataBindingUtil
import app.databinding.DisciplineChartBinding
import com.pellavan.android.MainActivity
import com.pellavan.android.R
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.resetSingletons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A person's page shows their statistics; the per-station breakdown is premium. */
@RunWith(RobolectricTestRunner::class)
class PersonStatsTest {
    private val gil = person("Gil", "Shooter")

    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
        storePeople(gil)
        // 20 and 22 of 25 at American trap, the newer one last.
        storeRounds(score(gil, 20, date = Date(1_000_000)), score(gil, 22, date = Date(2_000_000)))
    }

    /** The row of the stats list whose view is bound by a binding of class [T]. */
    private inline fun <reified T> MainActivity.rowOf(): Int {
        layOut()
        val list = list()
        return (0 until list.adapter!!.itemCount).first { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.rowAt(it)!!) is T }
    }

    @Test
    fun unpaidUserSeesTotalsButIsSentToUpgradeForStations() {
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(4)

        val rows = activity.rows()
        // Totals: 42 hits of 50 shots, 21.0 a score on average.
        assertTrue(rows[0].toString(), rows[0].containsAll(listOf("American Trap", "84.0", "%", "21.0")))
        val stationsRow = activity.rowOf<app.databinding.DisciplineDetailBinding2>()
        // The station figures stay hidden.
        assertEquals(emptyList<String>(), rows[stationsRow].filter { it.endsWith("%") })
        activity.tapRow(stationsRow)
        waitFor { activity.destination() == R.id.upgrade_fragment }
    }

    @Test
    fun premiumUserSeesTheChartAndStationFiguresAndOpensShotByShot() {
        makePremium()
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(4)

        val chartRow = activity.rowOf<DisciplineChartBinding>()
        val chart = DataBindingUtil.getBinding<DisciplineChartBinding>(activity.list().rowAt(chartRow)!!)!!.lineChart
        // Oldest score first along the time line.
        assertEquals(listOf(20f, 22f), chart.data.dataSets.single().entries.map { it.y })
        val stationsRow = activity.rowOf<app.databinding.DisciplineDetailBinding2>()
        // Stations 1 to 4 were all hit; station 5 took 2 of its 10 targets.
        assertEquals(listOf("100%", "100%", "100%", "100%", "20%"), activity.rows()[stationsRow].filter { it.endsWith("%") })
        activity.tapRow(stationsRow)
        waitFor { activity.destination() == R.id.shotsFragment }
    }

    @Test
    fun premiumUserSeesTheSkeetStationFiguresAndOpensShotByShot() {
        makePremium()
        // 20 of 25 at American skeet: none on 8 (listed first in the row), all on 1 to 6, 2 of 4 on 7.
        storeRounds(score(gil, 20, Discipline.AMERICAN_SKEET))
        val activity = startApp()
        activity.openPerson()
        activity.awaitRows(7)

        val figures = listOf("0%", "100%", "100%", "100%", "100%", "100%", "100%", "50%")
        val stationsRow = activity.rowOf<app.databinding.DisciplineDetailBinding>()
        assertEquals(figures, activity.rows()[stationsRow].filter { it.endsWith("%") })
        activity.tapRow(stationsRow)
        waitFor { activity.destination() == R.id.shotsFragment }
        waitFor { activity.rows().firstOrNull()?.filter { it.endsWith("%") } == figures }
    }
}
