/*
 * Checks the scoring model directly (rounds, scores, shot layouts and the cursor) without driving
 * any screen, and ends by counting free rounds through stored rounds. Before every test, setUp
 * calls RoundScreens.cleanStart. Each test then builds a fresh round with the round helper, which
 * adds one score per shooter in turn. The cursor tests step Cursor(score index, shot index)
 * through nextCursor over that round's scores list, so they rely on the list order the helper
 * produced. The free-round test reads and writes the counters straight in the shared preferences.
 */
package com.pellavan.android.scoring

import androidx.core.content.edit
import app.round.RoundViewModel
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.cursor.Cursor
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.pair_type.PairType
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.runAndIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

/** The rules scoring rests on: shot layouts and station order, the cursor, recording, totals, free rounds. */
@RunWith(RobolectricTestRunner::class)
class ScoringRulesTest {
    @Before
    fun setUp() = RoundScreens.cleanStart()

    /**
     * Builds an empty round for the discipline and adds `people` scores named "P 0", "P 1" and so
     * on, in that order. The optional course goes to every addScore call, so sporting layouts come
     * from it.
     */
    private fun round(discipline: Discipline, people: Int, course: Course? = null): Round {
        val round = Round(UUID.randomUUID(), null, null, Date(), null, Date(), null, emptyList(), discipline, emptyList(), emptyList(), UUID.randomUUID(), UUID.randomUUID(), Date(), emptyList())
        repeat(people) { round.addScore(RoundScreens.person("P $it"), discipline, 0, course, RoundScreens.prefs) }
        return round
    }

    /**
     * An unshot target on the given station, optionally marked with a pair type, used to build
     * course layouts and added stations.
     */
    private fun shot(station: Station, pairType: PairType? = null) = Shot(null, false, pairType, ShotResult.NOT_ATTEMPTED, station, null)

    @Test
    fun trapSquadsStartOnSuccessiveStationsAndMovingAShooterRestampsEveryone() {
        // With three shooters on American trap, the third (index 2) starts on station THREE and
        // then wraps through FOUR, FIVE, ONE and TWO, taking five targets at each for 25 in all.
        val round = round(Discipline.AMERICAN_TRAP, 3)
        val third = round.scores[2].shots
        assertEquals(25, third.size)
        assertEquals(listOf(Station.THREE, Station.FOUR, Station.FIVE, Station.ONE, Station.TWO), third.map { it.station }.distinct())
        assertEquals(5, third.count { it.station == Station.THREE })
        // Olympic trap walks the stations one target at a time.
        assertEquals(listOf(Station.ONE, Station.TWO, Station.THREE, Station.FOUR, Station.FIVE, Station.ONE),
            round(Discipline.OLYMPIC_TRAP, 1).scores[0].shots.take(6).map { it.station })

        // The third shooter hits shot 0 and is then moved to the front. First stations are stamped
        // again by position, so the mover now starts on ONE, but the HIT stays with the moved
        // score.
        val last = round.scores[2]
        last.record(ShotResult.HIT, null, 0)
        round.moveScore(last.id, 0, 0, null)
        assertEquals(last.id, round.scores[0].id)
        assertEquals(listOf(Station.ONE, Station.TWO, Station.THREE), round.scores.map { it.firstStation })
        assertEquals(Station.ONE, round.scores[0].shots[0].station)
        assertEquals(ShotResult.HIT, round.scores[0].shots[0].result) // results stay with the shooter
    }

    @Test
    fun trapCursorGoesRoundTheSquadAndDoublesPairUpTheHalves() {
        // On singles the cursor passes the same shot index down the squad. (0,0) goes to (1,0).
        // The last shooter, (2,0), wraps to (0,1). The last shooter's 25th shot, (2,24), ends the
        // round with null.
        val singles = round(Discipline.AMERICAN_TRAP, 3).scores
        assertEquals(Cursor(1, 0), Cursor(0, 0).nextCursor(singles))
        assertEquals(Cursor(0, 1), Cursor(2, 0).nextCursor(singles))
        assertNull(Cursor(2, 24).nextCursor(singles))

        // Doubles cards hold 50 shots, and shot n is paired with shot n + 25. (0,3) goes to its
        // partner (0,28). Only then does the next shooter take (1,3). (2,28) wraps to (0,4).
        // (2,49) is the end.
        val doubles = round(Discipline.AMERICAN_TRAP_DOUBLES, 3).scores
        assertEquals(Cursor(0, 28), Cursor(0, 3).nextCursor(doubles))
        assertEquals(Cursor(1, 3), Cursor(0, 28).nextCursor(doubles))
        assertEquals(Cursor(0, 4), Cursor(2, 28).nextCursor(doubles))
        assertNull(Cursor(2, 49).nextCursor(doubles))
    }

    @Test
    fun skeetCursorStaysOnTheStationThenPassesOnAndTheFirstMissTakesTheOption() {
        // On skeet, station one here is shots 0 to 3. The cursor stays with shooter 0 until shot 3
        // and only then passes to shooter 1 at shot 0.
        val scores = round(Discipline.AMERICAN_SKEET, 2).scores
        val first = scores[0]
        assertEquals(25, first.shots.size)
        first.record(ShotResult.HIT, null, 0)
        assertEquals(Cursor(0, 1), Cursor(0, 0).nextCursor(scores))
        first.record(ShotResult.HIT, null, 1)
        first.record(ShotResult.HIT, null, 2)
        first.record(ShotResult.HIT, null, 3)
        assertEquals(Cursor(1, 0), Cursor(0, 3).nextCursor(scores)) // station 1 done: the next shooter

        // The first miss moves the option to that target; a later miss does not.
        first.record(ShotResult.MISS, null, 5)
        // After the first miss, at index 5, the option (the last shot) takes that shot's station
        // (TWO) and its house. The cursor then jumps from (0,5) straight to the option at index
        // 24.
        val option = first.shots.last()
        assertEquals(listOf(true, Station.TWO, first.shots[5].house), listOf(option.isOption, option.station, option.house))
        assertEquals(Cursor(0, 24), Cursor(0, 5).nextCursor(scores))
        // A second miss, on shot 8, leaves the option where the first miss put it.
        first.record(ShotResult.MISS, null, 8)
        assertEquals(Station.TWO, first.shots.last().station)
    }

    @Test
    fun sportingCursorFinishesAStationBeforeTheNextShooterAndTheSquadMovesOn() {
        // The layout is two targets on ONE and one on TWO, so each shooter has shot indices 0 to
        // 2.
        val course = Course(UUID.randomUUID(), null, null, emptyList(), emptyList(), "C",
            listOf(shot(Station.ONE), shot(Station.ONE), shot(Station.TWO)), Date(), emptyList())
        val round = round(Discipline.ENGLISH_SPORTING, 2, course)
        val scores = round.scores
        // Sporting finishes a whole station per shooter. Shooter 0 shoots 0 and 1, then shooter 1
        // shoots 0 and 1. Only then does the squad move to shot 2, and (1,2) ends the round.
        assertEquals(Cursor(0, 1), Cursor(0, 0).nextCursor(scores))
        assertEquals(Cursor(1, 0), Cursor(0, 1).nextCursor(scores))
        assertEquals(Cursor(0, 2), Cursor(1, 1).nextCursor(scores))
        assertNull(Cursor(1, 2).nextCursor(scores))

        // A station added as you go goes in station order for every shooter.
        round.addStation(Station.THREE, listOf(shot(Station.ONE)))
        round.addStation(Station.TWO, listOf(shot(Station.TWO), shot(Station.TWO, PairType.TRUE)))
        assertEquals(listOf(Station.ONE, Station.ONE, Station.TWO, Station.TWO, Station.THREE), scores[1].shots.map { it.station })
        // A new shooter takes the layout with nothing shot.
        scores[0].record(ShotResult.HIT, null, 0)
        round.addScore(RoundScreens.person("New One"), Discipline.ENGLISH_SPORTING, 0, null, RoundScreens.prefs)
        assertEquals(scores[0].shots.map { it.station }, round.scores[2].shots.map { it.station })
        assertEquals(0, round.scores[2].numberOfAttempts)

        // With TWO and THREE used, the next station is FOUR, not the unused ONE. With ONE and
        // THREE used, the gap at TWO is filled.
        assertEquals(Station.FOUR, RoundViewModel.nextStation(listOf(Station.TWO, Station.THREE)))
        assertEquals(Station.TWO, RoundViewModel.nextStation(listOf(Station.ONE, Station.THREE)))
    }

    @Test
    fun totalsCountHitsAndDownTheLineScoresThreeAndTwo() {
        // One trap shooter starts on ONE with five targets a station. Hits on 0 and 5 plus a miss
        // on 1 give a total of 2 and 3 attempts: the miss counts as an attempt. Index 99 is past
        // the 25-shot card and changes nothing. Station ONE is shots 0 to 4, so its total is 1,
        // because shot 5 is on TWO.
        val trap = round(Discipline.AMERICAN_TRAP, 1).scores[0]
        trap.record(ShotResult.HIT, null, 0)
        trap.record(ShotResult.MISS, null, 1)
        trap.record(ShotResult.HIT, null, 5)
        trap.record(ShotResult.HIT, null, 99) // off the card: ignored
        assertEquals(2, trap.total)
        assertEquals(3, trap.numberOfAttempts)
        assertEquals(1, trap.totalOnStation(Station.ONE))

        // Down-the-line scores a first-barrel hit as 3, a second-barrel hit as 2 and a miss as 0:
        // 3 + 2 + 0 = 5.
        val dtl = round(Discipline.DOWN_THE_LINE, 1).scores[0]
        dtl.record(ShotResult.HIT, null, 0)
        dtl.record(ShotResult.HIT_ON_SECOND_ATTEMPT, null, 1)
        dtl.record(ShotResult.MISS, null, 2)
        assertEquals(5, dtl.total)
    }

    @Test
    fun eachNewRoundUsesAFreeRoundWhichRefillsToFiveAfterTwentyEightDays() {
        val prefs = RoundScreens.prefs
        // The -1 default tells an unset counter apart from a real zero.
        fun remaining() = prefs.getInt("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", -1)
        val people = RoundScreens.addPeople("Ann Lee")
        val event = RoundScreens.storeRound("Club day", Discipline.AMERICAN_TRAP, people, hits = 1)
        assertEquals(6, remaining())
        // Saving the same event again through insertOrUpdate leaves the count at 6, so only a new
        // round uses one up.
        runAndIdle { EventRepository(RoundScreens.app, RoundScreens.dao).insertOrUpdate(event, null) } // saving it again is free
        assertEquals(6, remaining())

        // One day in milliseconds: 86,400,000.
        val day = 24L * 60 * 60 * 1000
        // commit = true writes at once, so the next storeRound reads these values. With 0 left and
        // the last reset 27 days ago, no refill is due and the count stays 0.
        prefs.edit(commit = true) {
            putInt("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", 0)
            putLong("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_LAST_RESET_AT", Date().time - 27 * day)
        }
        RoundScreens.storeRound("Next day", Discipline.AMERICAN_TRAP, people, hits = 1)
        assertEquals(0, remaining())
        // At 29 days the counter refills to five, and the round stored next takes one, leaving 4.
        prefs.edit(commit = true) { putLong("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_LAST_RESET_AT", Date().time - 29 * day) }
        RoundScreens.storeRound("Day after", Discipline.AMERICAN_TRAP, people, hits = 1)
        assertEquals(4, remaining())
    }
}
