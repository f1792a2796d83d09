/*
 * Handles four scoring events, with caseIndex fixed at construction choosing the branch. Branch 0
 * swaps high and low house, branch 1 selects the cursor's score, branch 2 undoes the last recorded
 * shot, and any other value records a shot result. Each branch returns on null, works on the
 * lazily obtained RoundViewModel, then nulls a field on the fragment's view model. Recording
 * pushes Cursor.State entries onto shotHistory for undo to pop. Both use endsSportingStation, so a
 * score that recording moves to the end is moved back to the front on undo.
 */
package app.scoreboard

import androidx.lifecycle.Observer
import app.round.RoundViewModel
import com.pellavan.android.data.model.cursor.Cursor
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.house.House
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.ui.home.scoring.ScoringFragment

class ScoringObserver(
    private val scoringFragment: ScoringFragment,
    private val roundViewModelDelegate: Lazy<RoundViewModel>,
    private val caseIndex: Int
) :
    Observer<Any> {
    override fun onChanged(o: Any?) {
        when (caseIndex) {

            0 -> {
                o as Boolean? ?: return
                with(roundViewModelDelegate.value) {
                    // Nothing changes unless a cursor exists and both the score at personIndex and
                    // its shot at shotIndex are present.
                    cursorLive.value?.also { curr ->
                        scoresLive.value?.run {
                            getOrNull(curr.personIndex)?.also { lastScore ->
                                lastScore.shots.getOrNull(curr.shotIndex)?.also { shot ->
                                    when (lastScore.discipline) {
                                        // Since && binds tighter than ||, this reads as (station
                                        // four and part of a pair) or (option shot and no
                                        // non-option shot in this score missed). A single
                                        // non-option MISS rules out the option swap.
                                        Discipline.ENGLISH_SKEET -> if (shot.station == Station.FOUR &&
                                            shot.pairType != null || (
                                                    shot.isOption &&
                                                            lastScore.shots.none { other -> other.result == ShotResult.MISS && !other.isOption }
                                                    )
                                        ) {
                                            // True means the station-four pair case; false means
                                            // the swap comes from the option shot.
                                            val isHighHouse = shot.station == Station.FOUR && shot.pairType != null
                                            val scores = toMutableList()
                                            // Swap high and low house on the station four pairs or on the option shots
                                            scores[curr.personIndex] = lastScore.copy(
                                                shots = lastScore.shots.map { eachShot ->
                                                    var nextShot = eachShot
                                                    when {
                                                        // In the pair case every station-four pair shot in
                                                        // the score flips, not just the current one;
                                                        // otherwise every option shot flips.
                                                        isHighHouse && eachShot.station == Station.FOUR &&
                                                                eachShot.pairType != null || (!isHighHouse && eachShot.isOption) -> {
                                                            nextShot = eachShot.copy(
                                                                house = when (eachShot.house) {
                                                                    // HIGH becomes LOW, and any other value becomes
                                                                    // HIGH.
                                                                    House.HIGH -> House.LOW
                                                                    else -> House.HIGH
                                                                }
                                                            )
                                                        }
                                                    }
                                                    nextShot
                                                }.toMutableList()
                                            )
                                            // Only roundLive receives the changed list, which was
                                            // built from scoresLive. When roundLive holds null,
                                            // the swap is dropped.
                                            roundLive.value?.also { round ->
                                                roundLive.value = round.copy(scores = scores)
                                            }
                                        }
                                        else -> Unit
                                    }
                                }
                            }
                        }
                    }
                }
                scoringFragment.viewModel.isPairVisible.value = null
            }

            1 -> {
                o as Boolean? ?: return
                with(roundViewModelDelegate.value) {
                    selectCursorScore()
                }
                scoringFragment.viewModel.isTargetVisible.value = null
            }

            2 -> {
                o as Boolean? ?: return
                with(roundViewModelDelegate.value) {
                    // Undo pops the newest entry, moves the cursor back to it and records the
                    // saved shot's result again, restoring the state before it was scored. An
                    // empty history does nothing. A shot that ended a sporting station moved the
                    // first score to the end, so that score is moved back to the front first.
                    shotHistory.removeLastOrNull()?.also {
                        // The cursor returns to the undone entry's position, so the next record
                        // targets that shot again.
                        cursorLive.value = it.cursor
                        roundLive.value?.also { r ->
                            if (endsSportingStation(r, it.cursor)) {
                                // This mirrors the record branch, moving the last score back to
                                // index 0 before record runs. The stored cursor's personIndex then
                                // points at the same order as when the shot was taken.
                                r.moveScore(r.scores.last().id, 0, currentRoundIndex(), courseLive.value)
                            }
                            // Recording the stored result and direction puts back the values the
                            // shot had before this undo.
                            r.record(it.shot.result, it.shot.targetDirection, it.cursor)
                            roundLive.value = r
                            scheduleAutoSave()
                        }
                    }
                }
                scoringFragment.viewModel.isStationVisible.value = null
            }

            else -> {
                o as ScoreViewModel.ShotResultWithDirection? ?: return
                with(roundViewModelDelegate.value) {
                    val shotResult = o.shotResult
                    val targetDirection = o.direction
                    cursorLive.value?.also { curr ->
                        var skipped = false
                        // The history entry is pushed before record runs, and undo replays its
                        // result. When no shot sits at the cursor, no entry is pushed, yet record
                        // still runs.
                        roundLive.value?.also { r ->
                            r.scores.getOrNull(curr.personIndex)?.shots?.getOrNull(curr.shotIndex)
                                ?.also { shot: Shot ->
                                    shotHistory.add(Cursor.State(curr, shot))
                                }
                            r.record(shotResult, targetDirection, curr)

                            // When the last person finishes a station, the first score moves to the end
                            if (endsSportingStation(r, curr)) {
                                // Moving the first score to the end rotates the shooting order for
                                // the next station; skipped records that the move happened.
                                r.apply {
                                    moveScore(
                                        scores.first().id,
                                        scores.size - 1,
                                        currentRoundIndex(),
                                        courseLive.value,
                                    )
                                }
                                    .also { skipped = true }
                            }

                            // Assigning the same round object again makes LiveData notify
                            // observers of the changes record made in place.
                            roundLive.value = r
                            // The next cursor is computed from the reordered scores, so after a
                            // move it indexes the new order.
                            val next = curr.nextCursor(r.scores)
                            cursorLive.value = next

                            // Keep the selection when a score was moved in a two-person round that goes on
                            if (RoundViewModel.isSportingDiscipline(r.discipline) && !(skipped && r.scores.size == 2 && next != null)) {
                                // The value is one past the next person's index: a next
                                // personIndex of 1 gives 2, and a null cursor gives 0.
                                selectedIndex.value = (((next?.personIndex ?: -1) + 1))
                            }
                            scheduleAutoSave()
                        }

                    }
                }
                scoringFragment.viewModel.shotResultDirection.value = null
            }
        }
    }

    /**
     * Whether the shot at this cursor is the last person's shot that ends a station of a sporting
     * round with more than one score. The station ends when the next shot is at a different
     * station or no next shot exists. Shots without a station never end one.
     */
    private fun endsSportingStation(r: Round, cursor: Cursor): Boolean {
        // Only the last score's shot can end a station, so non-sporting rounds and rounds with a
        // single score never move a score.
        if (!RoundViewModel.isSportingDiscipline(r.discipline) || r.scores.size <= 1 ||
            cursor.personIndex != r.scores.size - 1
        ) return false
        val thisShot = r.scores.last().shots.getOrNull(cursor.shotIndex)
        val nextShot = r.scores.last().shots.getOrNull(cursor.shotIndex + 1)
        // Example: if the last score's stations are A, A, B, then shotIndex 1 compares A with B
        // and returns true. ShotIndex 2 compares B with nothing and returns true, and shotIndex 0
        // returns false.
        return thisShot?.station != null && thisShot.station != nextShot?.station
    }
}
