/*
 * Points at one shot of one person in a list of Score objects, and works out which shot comes next
 * in each discipline's shooting order. nextCursor branches on the current person's discipline. It
 * reads each shot's station, house, pair type, option flag and result to pick the next person and
 * shot index, and returns null once no next shot exists. firstNotAttemptedShot finds a starting
 * cursor by scanning shot indices in order across all persons. The cursor is Parcelable and writes
 * and reads its two indices in the same order.
 */
package com.pellavan.android.data.model.cursor

import android.os.Parcel
import android.os.Parcelable
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.house.House
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station

data class Cursor(val personIndex: Int, val shotIndex: Int) : Parcelable {

    /**
     * Writes the indices in the order CREATOR reads them back; changing either side alone swaps
     * person and shot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(personIndex)
        out.writeInt(shotIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the cursor unchanged if either index is out of range, null when the chosen order has
     * no further shot, and otherwise the next person and shot index. Only the current person's
     * discipline selects the rule.
     */
    fun nextCursor(scores: List<Score>): Cursor? {
        if (personIndex !in scores.indices || shotIndex !in scores[personIndex].shots.indices) {
            return this
        }
        when (scores[personIndex].discipline) {
            Discipline.AMERICAN_TRAP, Discipline.DOUBLE_BARREL, Discipline.DOWN_THE_LINE,
            Discipline.OLYMPIC_TRAP, Discipline.SINGLE_BARREL, Discipline.WOBBLE_TRAP -> {
                // Rotates through persons at the same shot index and moves to the next index after
                // the last person: with three persons, (2, 4) becomes (0, 5).
                val nextPersonIndex = if (personIndex == scores.size - 1) 0 else personIndex + 1
                val nextShotIndex = if (personIndex == scores.size - 1) shotIndex + 1 else shotIndex
                return if (nextShotIndex in scores[nextPersonIndex].shots.indices) {
                    Cursor(nextPersonIndex, nextShotIndex)
                } else {
                    null
                }
            }
            Discipline.AMERICAN_TRAP_DOUBLES, Discipline.DOUBLE_RISE,
            Discipline.OLYMPIC_DOUBLE_TRAP -> {
                // Pairs are stored in two halves offset by this amount, so shot i and shot i + 25
                // (15 for Olympic double trap) form one pair.
                val incrementDouble = if (scores[personIndex].discipline == Discipline.OLYMPIC_DOUBLE_TRAP
                ) 15 else 25
                // From the first half, the same person moves on to the second shot of the pair,
                // e.g. (0, 3) to (0, 28).
                if (shotIndex < incrementDouble) {
                    return Cursor(personIndex, shotIndex + incrementDouble)
                } else if (personIndex == scores.size - 1
                    && shotIndex == scores[personIndex].shots.size - 1
                ) {
                    return null
                }
                val nextPersonIndex = if (personIndex == scores.size - 1) 0 else personIndex + 1
                // From the second half, the next person starts the same pair, so (0, 28) goes to
                // (1, 3). After the last person, person 0 starts the next pair, at 28 + 1 - 25 =
                // 4.
                return if (personIndex == scores.size - 1) {
                    shotIndex + 1 - incrementDouble
                } else {
                    shotIndex - incrementDouble
                }.let {
                    if (it in scores[nextPersonIndex].shots.indices) {
                        Cursor(nextPersonIndex, it)
                    } else {
                        null
                    }
                }
            }
            Discipline.AMERICAN_SKEET, Discipline.ENGLISH_SKEET, Discipline.OLYMPIC_SKEET,
            Discipline.OLYMPIC_SKEET_PRE_2012, Discipline.WOBBLE_SKEET -> {
                val shots = scores[personIndex].shots
                // When the result pattern says an option shot is due, jumps to this person's first
                // option shot. If the person has none, control falls through to the normal order.
                if (scores[personIndex].discipline.hasOption && isNextShotOption(shots)) {
                    shots.indexOfFirst { it.isOption }.takeIf {
                        it >= 0
                    }?.let {
                        return Cursor(personIndex, it)
                    }
                }
                val shot = shots[shotIndex]
                if ((scores[personIndex].discipline == Discipline.AMERICAN_SKEET
                            || scores[personIndex].discipline == Discipline.WOBBLE_SKEET)
                    && shot.station == Station.EIGHT
                    && shot.house == House.HIGH
                    && !shot.isOption
                ) {
                    // Station eight high house: skip the same-station check
                } else {
                    // Keeps the same person while their first unattempted shot is on the same
                    // station as the shot before it, so a station is finished before the turn
                    // passes.
                    val newShotIndex =
                        shots.indexOfFirst { it.result == ShotResult.NOT_ATTEMPTED }
                    if (newShotIndex in shots.indices
                        && newShotIndex - 1 in shots.indices
                        && shots[newShotIndex].station == shots[newShotIndex - 1].station
                    ) {
                        return Cursor(personIndex, newShotIndex)
                    }
                }
                // Otherwise passes to the next person, wrapping to person 0, at their first
                // unattempted shot. This local shotIndex hides the property. Returns null when
                // that person has no unattempted shot.
                val nextPersonIndex = (personIndex + 1) % scores.size
                val shotIndex =
                    scores.getOrNull(nextPersonIndex)?.shots?.indexOfFirst {
                        it.result == ShotResult.NOT_ATTEMPTED
                    }
                if (shotIndex != null && shotIndex >= 0) {
                    return Cursor(nextPersonIndex, shotIndex)
                } else {
                    return null
                }
            }
            Discipline.ENGLISH_SPORTING, Discipline.FITASC_SPORTING,
            Discipline.SUPER_SPORTING, Discipline.COMPAK_SPORTING -> {
                val shots = scores[personIndex].shots
                val currentShot = shots[shotIndex]
                val nextShot = shots.getOrNull(shotIndex + 1)
                // A following shot on the same station keeps the same person. At the end of the
                // list the next shot is null and the comparison fails.
                if (currentShot.station == nextShot?.station) {
                    return Cursor(personIndex, shotIndex + 1)
                }
                var newPersonIndex = personIndex
                // The next person starts the current station at their first shot on it. After the
                // last person, person 0 starts the station whose raw value is one higher. An index
                // of -1 from indexOfFirst gives null below.
                val newShotIndex = if (personIndex < scores.size - 1) {
                    newPersonIndex = personIndex + 1
                    scores[newPersonIndex].shots.indexOfFirst {
                        it.station == currentShot.station
                    }
                } else {
                    val station = Station.fromInt(currentShot.station.rawValue + 1)
                    newPersonIndex = 0
                    scores[newPersonIndex].shots.indexOfFirst {
                        it.station == station
                    }
                }
                return scores.getOrNull(newPersonIndex)?.shots?.let { newShots ->
                    if (newShotIndex in newShots.indices) {
                        Cursor(newPersonIndex, newShotIndex)
                    } else {
                        null
                    }
                }
            }
            Discipline.SKEET_DOUBLES, Discipline.SKEET_SHOOT_OFF,
            Discipline.OLYMPIC_SKEET_FINAL -> {
                val shots = scores[personIndex].shots
                val currentShot = shots[shotIndex]
                val nextShot = shots.getOrNull(shotIndex + 1)
                if (currentShot.station == nextShot?.station) {
                    return Cursor(personIndex, shotIndex + 1)
                }
                // Chooses how far the next person's index sits from the current one. With two-shot
                // stations, the next person goes from index 1 to index 0, and after the last
                // person, person 0 moves on to index 2.
                val newPersonIndex: Int
                val shotIncrement: Int
                if (personIndex == scores.size - 1) {
                    newPersonIndex = 0
                    shotIncrement = 1
                } else if (scores[personIndex].discipline == Discipline.OLYMPIC_SKEET_FINAL
                    && currentShot.station != Station.FOUR
                ) {
                    // Steps back three, so finishing a station at index 7 sends the next person to
                    // index 4.
                    newPersonIndex = personIndex + 1
                    shotIncrement = -3
                } else if (scores[personIndex].discipline == Discipline.FIVE_STAND) {
                    newPersonIndex = personIndex + 1
                    shotIncrement = -4
                } else {
                    newPersonIndex = personIndex + 1
                    shotIncrement = -1
                }
                val newShotIndex = shotIndex + shotIncrement
                return scores.getOrNull(newPersonIndex)?.shots?.let { newShots ->
                    if (newShotIndex in newShots.indices) {
                        Cursor(newPersonIndex, newShotIndex)
                    } else {
                        null
                    }
                }
            }
            Discipline.FIVE_STAND, Discipline.SPORTRAP -> {
                val shots = scores[personIndex].shots
                val currentShot = shots[shotIndex]
                val nextShot = shots.getOrNull(shotIndex + 1)
                // Equal pair types keep the same person, and this includes two consecutive singles
                // whose pairType is null.
                if (currentShot.pairType == nextShot?.pairType) {
                    return Cursor(personIndex, shotIndex + 1)
                }
                val newPersonIndex = (personIndex + 1) % scores.size
                // The next person repeats a single at the same index or starts a pair at its first
                // shot. After the last person, person 0 moves to shotIndex + 1.
                val newShotIndex = if (personIndex < scores.size - 1) {
                    if (currentShot.pairType == null) shotIndex else shotIndex - 1
                } else {
                    shotIndex + 1
                }
                return scores.getOrNull(newPersonIndex)?.shots?.let { newShots ->
                    if (newShotIndex in newShots.indices) {
                        Cursor(newPersonIndex, newShotIndex)
                    } else {
                        null
                    }
                }
            }
        }
        // Reached only for disciplines that no branch lists.
        return null
    }

    /**
     * Because && binds tighter than ||, this is true in three cases. First, the first miss is this
     * non-option shot and either it or the next shot is unpaired. Second, the first miss is the
     * previous shot and both it and this shot are paired. Third, all but one shot are hits and the
     * next shot is an unattempted option.
     */
    private fun isNextShotOption(shots: List<Shot>): Boolean {
        val shot = shots[shotIndex]
        val shot1 = shots.getOrNull(shotIndex + 1)
        val shot2 = shots.getOrNull(shotIndex - 1)

        val missedIndex = shots.indexOfFirst { it.result == ShotResult.MISS }
        return (missedIndex == shotIndex && !shot.isOption && (shot.pairType == null
                || shot1?.pairType == null)
                || missedIndex >= 0 && missedIndex == shotIndex - 1
                && shot.pairType != null && shot2?.pairType != null
                || shots.count { it.result == ShotResult.HIT } == shots.size - 1
                && shot1?.let {
            it.result == ShotResult.NOT_ATTEMPTED && it.isOption
        } == true)
    }

    data class State(val cursor: Cursor, val shot: Shot)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Cursor> = object : Parcelable.Creator<Cursor> {
            override fun createFromParcel(parcel: Parcel): Cursor {
                // Kotlin evaluates arguments left to right, so the first int read becomes
                // personIndex, matching writeToParcel.
                return Cursor(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Cursor?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Scans shot indices column by column, checking every person at one index before moving to
         * the next, so the earliest unattempted shot in that order wins. The first person's shot
         * count bounds the scan, and persons with fewer shots are skipped at indices they lack.
         * The returns inside let and forEachIndexed leave this function because both are inline.
         * Returns null for empty scores or when no shot is unattempted.
         */
        fun firstNotAttemptedShot(scores: List<Score>): Cursor? {
            var shotIndex = 0
            while (true) {
                scores.firstOrNull()?.shots?.let { shots ->
                    if (shotIndex in shots.indices) {
                        scores.forEachIndexed { personIndex, score ->
                            score.shots.getOrNull(shotIndex)?.let {
                                if (it.result == ShotResult.NOT_ATTEMPTED) {
                                    return Cursor(personIndex, shotIndex)
                                }
                            }
                        }
                    } else {
                        return null
                    }
                } ?: return null
                shotIndex++
            }
        }
    }
}
