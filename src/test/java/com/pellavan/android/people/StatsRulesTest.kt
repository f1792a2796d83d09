/*
 * Tests the calculations behind a person's statistics in StatsViewModel, calling them directly
 * rather than through the screens. The companion functions build totals, station figures and
 * stored totals; the instance methods publish the filtered scores, the statistics items and the
 * shot counts through LiveData. Scores come from the shared score helper, so each one has a known
 * number of first shots hit out of 25. Only the tests that deal with deletion sign in, and only
 * the last one stores anything. Each test reads the LiveData value right after the call that sets
 * it.
 */
package com.pellavan.android.people

import app.filter.StatsViewModel
import app.filter.StatsViewModel.StatsItem
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.data.model.handicap_distance.HandicapDistance
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.resetSingletons
import com.pellavan.android.runAndIdle
import com.pellavan.android.ui.people.person.filter.ScoreFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The rules behind a person's statistics: totals, averages, filters, the premium flag and the shot counts. */
@RunWith(RobolectricTestRunner::class)
class StatsRulesTest {
    /**
     * Every score built here belongs to this person, and every model is built for them.
     */
    private val nia = person("Nia", "Stats")

    @Before
    fun setUp() {
        resetSingletons()
        signOut()
        returningUser()
    }

    /**
     * Each call builds a new view model, so no value published in one test is read in another.
     */
    private fun model() = StatsViewModel(dao, app, nia)

    /**
     * Every criterion defaults to null, which leaves it unset; filter() with no arguments sets
     * nothing and so keeps every score.
     */
    private fun filter(
        max: ScoreFilter.MaxScores? = null, start: Date? = null, end: Date? = null, discipline: Discipline? = null,
        gauge: Gauge? = null, distance: HandicapDistance? = null, gun: String? = null, ammo: String? = null
    ) = ScoreFilter(max, start, end, discipline, gauge, distance, gun, ammo)

    @Test
    fun totalsAverageHitsOverShotsAndOverScores() {
        // The skeet score is passed but not counted. Only the trap scores 20 and 22 add up: 42 of
        // 50 shots gives 0.84, and 42 over two scores gives 21.0.
        val totals = StatsViewModel.totals(listOf(score(nia, 20), score(nia, 22), score(nia, 5, Discipline.AMERICAN_SKEET)), Discipline.AMERICAN_TRAP)
        assertEquals(listOf(0.84, 21.0), listOf(totals.meanPercentage, totals.meanTotal))
        assertEquals(2, totals.numberOfScores)
        // Down-the-line totals are counted over three points a target.
        val dtl = score(nia, 25, Discipline.DOWN_THE_LINE)
        // The expected share divides the score's own total by three times its attempts.
        assertEquals(dtl.total / (3.0 * dtl.numberOfAttempts), StatsViewModel.totals(listOf(dtl), Discipline.DOWN_THE_LINE).meanPercentage, 1e-9)
        // No scores: zeros rather than a division by zero.
        assertEquals(listOf(0.0, 0.0), StatsViewModel.totals(emptyList(), Discipline.OLYMPIC_TRAP).let { listOf(it.meanPercentage, it.meanTotal) })
    }

    @Test
    fun eachFilterCriterionKeepsOnlyMatchingScores() {
        val early = score(nia, 10, date = Date(1_000))
        val twenty = score(nia, 11, date = Date(2_000), gauge = Gauge.TWENTY)
        val skeet = score(nia, 12, Discipline.AMERICAN_SKEET, date = Date(3_000))
        val far = score(nia, 13, date = Date(4_000), distance = HandicapDistance.TWENTY_YARDS)
        val gun = score(nia, 14, date = Date(5_000), gun = "Over-under")
        val ammo = score(nia, 15, date = Date(6_000), ammo = "Lite 8")
        val all = listOf(early, twenty, skeet, far, gun, ammo)
        val model = model()
        // kept applies a filter to all six scores and reads back the totals of those that remain,
        // in their given order.
        fun kept(f: ScoreFilter) = model.run { applyFilter(f, all); filteredScores.value!!.map { it.total } }

        // Both ends of the date range are inclusive: the scores at 2,000 and 4,000 ms are kept,
        // along with the one between them.
        assertEquals(listOf(11, 12, 13), kept(filter(start = Date(2_000), end = Date(4_000))))
        assertEquals(listOf(12), kept(filter(discipline = Discipline.AMERICAN_SKEET)))
        assertEquals(listOf(11), kept(filter(gauge = Gauge.TWENTY)))
        assertEquals(listOf(13), kept(filter(distance = HandicapDistance.TWENTY_YARDS)))
        assertEquals(listOf(14), kept(filter(gun = "Over-under")))
        assertEquals(listOf(15), kept(filter(ammo = "Lite 8")))
        // With no criterion set, nothing is dropped and the order stays as given.
        assertEquals(all.map { it.total }, kept(filter()))
    }

    @Test
    fun mostRecentLimitCountsEachDisciplineApartAndDeletedScoresAreHidden() {
        val uid = signIn()
        // Newest first, as the screen orders them.
        val scores = (1..6).map { score(nia, it) } + score(nia, 7, Discipline.AMERICAN_SKEET) +
            score(nia, 8).copy(deleterIds = listOf(uid))
        val model = model()
        // With a limit of five, trap keeps its first five scores, 1 to 5, and drops 6. The single
        // skeet score, 7, is counted apart and kept. Score 8 lists the signed-in user among its
        // deleters, so it is hidden.
        model.applyFilter(filter(max = ScoreFilter.MaxScores.FIVE), scores)
        assertEquals(listOf(1, 2, 3, 4, 5, 7), model.filteredScores.value!!.map { it.total })
    }

    @Test
    fun stationsAndChartAreUnlockedOnlyWhilePremiumRuns() {
        val model = model()
        val scores = listOf(score(nia, 20))
        // With no premium end date neither the chart nor the stations are unlocked. The items list
        // holds the graph at index 1 and the stations at index 2, as the checks below read them.
        model.buildStats(null, scores)
        assertEquals(listOf(false, false), model.statsItems.value!!.mapNotNull { (it as? StatsItem.Graph)?.isUnlocked ?: (it as? StatsItem.Stations)?.isUnlocked })
        // An end date one second in the past counts as expired.
        model.buildStats(Date(System.currentTimeMillis() - 1_000), scores)
        assertFalse((model.statsItems.value!![1] as StatsItem.Graph).isUnlocked)
        // An end date one minute ahead unlocks the stations.
        model.buildStats(Date(System.currentTimeMillis() + 60_000), scores)
        assertTrue((model.statsItems.value!![2] as StatsItem.Stations).isUnlocked)
    }

    @Test
    fun sportingIsChartedAsAShareOfTargetsAndHasNoStations() {
        // The trap score is relabelled as English sporting but keeps its 25 shots and its total of
        // 20.
        val sporting = score(nia, 20).copy(discipline = Discipline.ENGLISH_SPORTING)
        val model = model()
        model.buildStats(null, listOf(sporting))
        val items = model.statsItems.value!!
        // Sporting yields just two items, the totals and the chart. The chart plots each total
        // over 25 targets: 20 / 25 = 0.8.
        assertEquals(2, items.size)
        assertEquals(listOf(sporting.total.toDouble() / 25), (items[1] as StatsItem.Graph).yValues)
        // buildStationStats returns null for sporting even when unlocked.
        assertNull(StatsViewModel.buildStationStats(listOf(sporting), Discipline.ENGLISH_SPORTING, true))
    }

    @Test
    fun shotCountsTakeSecondBarrelHitsAndSkipUnshotTargets() {
        val s = score(nia, 0)
        // Shot 0 becomes a second-barrel hit and shot 1 is left unshot; every other shot stays a
        // miss, since the score started with no hits.
        s.shots[0] = s.shots[0].copy(result = ShotResult.HIT_ON_SECOND_ATTEMPT)
        s.shots[1] = s.shots[1].copy(result = ShotResult.NOT_ATTEMPTED)
        val model = model()
        // Nothing until a discipline is chosen.
        model.buildShotStats(listOf(s), null)
        // Without a discipline, shotStats stays null.
        assertNull(model.shotStats.value)
        model.buildShotStats(listOf(s), Discipline.AMERICAN_TRAP)
        // Index 0 of shotStats holds the stations item and index 1 the per-shot rows.
        val stations = model.shotStats.value!![0] as StatsItem.Stations
        // Station 1: one hit of four shot targets.
        assertEquals(0.25, stations.stationToMeanPercentage[s.shots[0].station]!!, 1e-9)
        val shots = model.shotStats.value!![1] as StatsItem.Shots
        // The row for station 1's shots without a target direction shows the same count: the
        // second-barrel hit counts, and the unshot target is left out of the four attempts.
        val row = shots.results[shots.shots.indexOfFirst { it.station == s.shots[0].station && it.targetDirection == null }]
        assertEquals(listOf(1, 4), listOf(row.numberOfHits, row.numberOfAttempts))
    }

    @Test
    fun totalsStatsLeaveOutScoresTheUserDeleted() {
        val uid = signIn()
        storePeople(nia)
        // Both rounds are stored, but the second lists the signed-in user among its deleters.
        storeRounds(score(nia, 20), score(nia, 10).copy(deleterIds = listOf(uid)))
        val totals = runAndIdle { StatsViewModel.getTotalsStats(nia.id, Discipline.AMERICAN_TRAP, dao) }
        // Only the 20 counts, which gives one score with a mean of 20.0.
        assertEquals(listOf(1, 20.0), listOf(totals.numberOfScores, totals.meanTotal))
    }
}
