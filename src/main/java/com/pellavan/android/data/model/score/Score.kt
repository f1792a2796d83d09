/*
 * Models one shooter's scorecard for a clay-target round: the shooter's identity fields,
 * equipment, discipline, and an ordered list of Shot entries whose results drive the totals. The
 * companion builds that list. initialShots lays out unshot targets for a discipline, starting
 * station and round number, and recomputeStations reassigns stations on an existing list while
 * keeping recorded results. Scoring reads the list through totalInShots, whose points per result
 * depend on the discipline. record edits the shots list in place, but the deletion, update and
 * person methods return copies. Because data class copy reuses the same shots list reference, an
 * in-place record on one copy is seen through the others.
 */
package com.pellavan.android.data.model.score

import android.os.Parcelable
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.data.model.handicap_distance.HandicapDistance
import com.pellavan.android.data.model.house.House
import com.pellavan.android.data.model.pair_type.PairType
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.target_direction.TargetDirection
import kotlinx.parcelize.Parcelize
import app.dao.Syncable
import java.util.Date
import java.util.UUID

/**
 * The parcelize plugin makes this Parcelable so it can travel in Android bundles, and deletedAt,
 * id and updatedAt satisfy Syncable. Except for record and direct writes to the var fields,
 * changes are made by returning copies.
 */
@Parcelize
data class Score(
    var ammo: String,

    val date: Date,

    var discipline: Discipline,

    override var deletedAt: Date?,

    val deleterIds: List<String>,

    var firstStation: Station,

    var gauge: Gauge,

    var gun: String,

    var handicapDistance: HandicapDistance,

    override val id: UUID,

    val personId: UUID,

    val personAtaId: String,

    val personCpsaId: String,

    val personEmail: String,

    val personIsClubMember: Boolean,

    var personName: String,

    val personNssaNscaId: String,

    val personPhone: String,

    val personUsactlId: String,

    var shots: MutableList<Shot>,

    override val updatedAt: Date
): Parcelable, Syncable {

    /**
     * Counts every shot whose result is not NOT_ATTEMPTED, so misses count as attempts. For a list
     * holding HIT, MISS and NOT_ATTEMPTED this gives 2.
     */
    val numberOfAttempts: Int
        get() = shots.count { it.result != ShotResult.NOT_ATTEMPTED }

    /**
     * Recomputed from the current shots on every read, so it reflects record calls at once.
     */
    val total: Int
        get() = totalInShots(shots)

    /**
     * Uses the same scoring as total, but only over shots whose station equals the given one. A
     * station with no shots yields 0.
     */
    fun totalOnStation(station: Station) = totalInShots(shots.filter { it.station == station })

    /**
     * Stores a result in place at position. For disciplines with an option, it also moves the
     * option onto the round's first missed target.
     */
    fun record(
        shotResult: ShotResult,
        targetDirection: TargetDirection?,
        position: Int
    ) {
        // An index outside the list makes getOrNull return null, so the call does nothing and
        // reports no error.
        val shot = this.shots.getOrNull(position) ?: return
        // shot still holds the entry as it was before this call. The copy changes only result and
        // targetDirection and keeps all the other fields.
        this.shots[position] = shot.copy(result = shotResult, targetDirection = targetDirection)

        // The option logic below runs only when the discipline has an option, the new result is
        // MISS, and no earlier position already holds a MISS. For example, if a miss is recorded
        // at position 3 and then at position 7, the second call returns at the earlier-misses
        // check.
        if (!discipline.hasOption) return
        if (shotResult != ShotResult.MISS) return
        val hasEarlierMisses = this.shots.take(position).any { it.result == ShotResult.MISS }
        if (hasEarlierMisses) return

        // Find the first option from the right.
        val optionIndex = this.shots.indexOfLast { it.isOption }
        // indexOfLast returns -1 when no shot is flagged as an option, so this check skips the
        // replacement rather than writing at -1. The replacement copies the missed shot's fields
        // as they were before this call, forced to an unpaired option.
        if (optionIndex in this.shots.indices) {
            this.shots[optionIndex] = shot.copy(
                isOption = true, pairType = null,
                // The score may have already been recorded. We cannot blindly override it.
                result = this.shots[optionIndex].result
            )
        }
    }

    /**
     * Returns a copy with every person field refreshed from person, using fullName for personName.
     * The shots list is shared with the receiver.
     */
    fun withPersonInfoFrom(person: Person) = copy(
        personId = person.id,
        personAtaId = person.ataId,
        personCpsaId = person.cpsaId,
        personEmail = person.email,
        personIsClubMember = person.isClubMember,
        personName = person.fullName,
        personNssaNscaId = person.nssaNscaId,
        personPhone = person.phone,
        personUsactlId = person.usactlId
    )

    /**
     * Marks deletion in two independent steps. deletedAt is set only when originalUserId is null
     * or equals userId, and userId is appended to deleterIds when it is not null. With userId "a"
     * and originalUserId "b", deletedAt is unchanged and "a" is appended. With userId null and
     * originalUserId "b", nothing changes. Repeated calls with the same userId append it again.
     */
    fun deleting(date: Date, userId: String?, originalUserId: String?): Score {
        // The first copy makes the result a distinct Score object even when neither condition
        // applies.
        var score = copy()
        if (originalUserId == null || userId == originalUserId) {
            score = score.copy(deletedAt = date)
        }
        if (userId != null) {
            score = score.copy(deleterIds = deleterIds + userId)
        }

        return score
    }

    /**
     * Only updatedAt changes. The caller supplies the time, so no clock is read here.
     */
    fun updating(date: Date): Score {
        return copy(updatedAt = date)
    }

    /**
     * Removes every occurrence of deleterId, so duplicates appended by deleting go together. An id
     * that is not present leaves an equal list.
     */
    fun removingDeleter(deleterId: String): Score {
        return copy(deleterIds = deleterIds.filter { it != deleterId })
    }

    companion object {

        /**
         * For disciplines whose layout follows firstStation, this rebuilds the layout with
         * initialShots. It then copies only each new station onto the old shot at the same index,
         * keeping every other field, including results. zip stops at the shorter list, so if the
         * old list and the fresh layout differ in length, the result has the shorter length. Skeet
         * and sporting stations don't depend on firstStation, so those lists come back as a new
         * mutable copy.
         */
        fun recomputeStations(
            shots: List<Shot>,
            discipline: Discipline,
            firstStation: Station,
            roundNumber: Int,
            course: Course?
        ): List<Shot> {
            // This when is an expression, so it must cover every Discipline. A new enum value
            // won't compile until it is placed in a branch here.
            return when (discipline) {
                Discipline.AMERICAN_TRAP,
                Discipline.AMERICAN_TRAP_DOUBLES, Discipline.DOUBLE_BARREL,
                Discipline.DOUBLE_RISE,
                Discipline.DOWN_THE_LINE, Discipline.SINGLE_BARREL,
                Discipline.OLYMPIC_DOUBLE_TRAP, Discipline.OLYMPIC_TRAP, Discipline.WOBBLE_TRAP,
                Discipline.FIVE_STAND, Discipline.SPORTRAP ->
                    initialShots(discipline, firstStation, roundNumber, course).zip(shots)
                        .map { (new, old) -> old.copy(station = new.station) }
                Discipline.AMERICAN_SKEET,
                Discipline.ENGLISH_SKEET, Discipline.OLYMPIC_SKEET,
                Discipline.OLYMPIC_SKEET_FINAL,
                Discipline.OLYMPIC_SKEET_PRE_2012, Discipline.SKEET_DOUBLES,
                Discipline.SKEET_SHOOT_OFF, Discipline.WOBBLE_SKEET,

                Discipline.COMPAK_SPORTING, Discipline.ENGLISH_SPORTING,
                Discipline.FITASC_SPORTING, Discipline.SUPER_SPORTING ->
                    shots.toMutableList()
            }
        }

        /**
         * Rotates the discipline's station list left by firstStation.rawValue - 1 places. For a
         * list ONE to FIVE and firstStation THREE, i is 2, and takeLast(3) + take(2) gives THREE,
         * FOUR, FIVE, ONE, TWO. i must lie in 0..stations.size, because takeLast and take throw on
         * negative counts.
         */
        private fun shiftedStations(discipline: Discipline, firstStation: Station): List<Station> {
            val stations = Station.allStations(discipline)
            val i = firstStation.rawValue - 1
            return stations.takeLast(stations.size - i) + stations.take(i)
        }

        /**
         * Builds one true pair on a station. firstIsHigh decides whether the high or the low house
         * comes first.
         */
        private fun skeetPair(station: Station, firstIsHigh: Boolean): List<Shot> {
            return listOf(
                skeetShot(station, PairType.TRUE, if (firstIsHigh) House.HIGH else House.LOW),
                skeetShot(station, PairType.TRUE, if (firstIsHigh) House.LOW else House.HIGH)
            )
        }

        /**
         * Creates an unshot skeet target. isOption defaults to false, so only the option entries
         * pass true.
         */
        private fun skeetShot(
            station: Station, type: PairType?, house: House, isOption: Boolean = false
        ): Shot {
            return Shot(house, isOption, type, ShotResult.NOT_ATTEMPTED, station, null)
        }

        /**
         * @param firstStation used only for the following disciplines: trap and sporting clays
         */
        fun initialShots(
            discipline: Discipline,
            firstStation: Station,
            roundNumber: Int,
            course: Course?
        ): MutableList<Shot> {
            // Builds the list in shooting order, and every entry starts as NOT_ATTEMPTED.
            // roundNumber is read only by OLYMPIC_SKEET_FINAL and SKEET_DOUBLES, and course only
            // by the sporting disciplines.
            val shots = mutableListOf<Shot>()
            when (discipline) {
                Discipline.AMERICAN_TRAP,
                Discipline.AMERICAN_TRAP_DOUBLES, Discipline.DOUBLE_BARREL,
                Discipline.DOUBLE_RISE,
                Discipline.DOWN_THE_LINE, Discipline.SINGLE_BARREL -> {
                    // Each station of the rotated order gets five shots per line, and the two
                    // doubles disciplines shoot two lines marked as true pairs. With five stations
                    // that is 25 shots, or 50 for AMERICAN_TRAP_DOUBLES and DOUBLE_RISE.
                    val isDoublesLine =
                        discipline == Discipline.AMERICAN_TRAP_DOUBLES
                            || discipline == Discipline.DOUBLE_RISE
                    val numberOfLines = if (isDoublesLine) 2 else 1
                    val pairType = if (isDoublesLine) PairType.TRUE else null
                    val stations = shiftedStations(discipline, firstStation)
                    repeat(numberOfLines) {
                        for (station in stations) {
                            repeat(5) {
                                shots.add(Shot(null, false, pairType,
                                    ShotResult.NOT_ATTEMPTED, station, null))
                            }
                        }
                    }
                }
                Discipline.OLYMPIC_DOUBLE_TRAP, Discipline.OLYMPIC_TRAP,
                Discipline.WOBBLE_TRAP -> {
                    // Here the station advances after every shot rather than every five, and each
                    // line restarts at firstStation. OLYMPIC_DOUBLE_TRAP gets two lines of 15
                    // shots, 30 in all, and the other two disciplines one line of 25.
                    val isOlympicDoubleTrap = discipline == Discipline.OLYMPIC_DOUBLE_TRAP
                    val numberOfLines = if (isOlympicDoubleTrap) 2 else 1
                    val pairType = if (isOlympicDoubleTrap) PairType.TRUE else null
                    val shotsPerLine = if (isOlympicDoubleTrap) 15 else 25
                    repeat(numberOfLines) {
                        var station = firstStation
                        repeat(shotsPerLine) {
                            shots.add(Shot(
                                null, false, pairType, ShotResult.NOT_ATTEMPTED, station, null
                            ))
                            // rawValue % 5 + 1 wraps FIVE back to ONE, so starting at THREE the
                            // sequence is THREE, FOUR, FIVE, ONE, TWO, THREE and so on. The !!
                            // throws if fromInt returns null for the value.
                            station = Station.fromInt(station.rawValue % 5 + 1)!!
                        }
                    }
                }
                // Stations one, two, six and seven get two singles and a true pair, and three,
                // four, five and eight get two singles. On six and seven the pair lists low before
                // high, and any other station gets nothing. Over stations ONE to EIGHT that is 24
                // targets plus the option. The option is added last, so it is the entry that
                // record's indexOfLast finds.
                Discipline.AMERICAN_SKEET -> {
                    for (station in Station.allStations(
                        Discipline.AMERICAN_SKEET)) {
                        val shotsOnStation = when (station) {
                            Station.ONE, Station.TWO -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH),
                                skeetShot(station, PairType.TRUE, House.LOW)
                            )
                            Station.THREE, Station.FOUR, Station.FIVE, Station.EIGHT -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW)
                            )
                            Station.SIX, Station.SEVEN -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW),
                                skeetShot(station, PairType.TRUE, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH)
                            )
                            else -> emptyList()
                        }
                        shots.addAll(shotsOnStation)
                    }
                    // Add the option after all the shots have been added.
                    shots.add(skeetShot(Station.EIGHT, null, House.LOW, isOption = true))
                }
                // Stations one, two, four, six and seven get two singles and a pair, and three and
                // five get two singles. Over ONE to SEVEN that is 24 targets plus an option on
                // SEVEN. On SIX the singles go high then low, and on SEVEN low then high, while
                // both pairs there go low then high.
                Discipline.ENGLISH_SKEET -> {
                    for (station in Station.allStations(
                        Discipline.ENGLISH_SKEET)) {
                        val shotsOnStation = when (station) {
                            Station.ONE, Station.TWO, Station.FOUR -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH),
                                skeetShot(station, PairType.TRUE, House.LOW)
                            )
                            Station.THREE, Station.FIVE -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW)
                            )
                            Station.SIX, Station.SEVEN -> {
                                val high = if (station == Station.SIX) House.HIGH else House.LOW
                                val low = if (station == Station.SIX) House.LOW else House.HIGH
                                listOf(
                                    skeetShot(station, null, high),
                                    skeetShot(station, null, low),
                                    skeetShot(station, PairType.TRUE, House.LOW),
                                    skeetShot(station, PairType.TRUE, House.HIGH)
                                )
                            }
                            else -> emptyList()
                        }
                        shots.addAll(shotsOnStation)
                    }
                    // Add the option after all the shots have been added.
                    shots.add(skeetShot(Station.SEVEN, null, House.LOW, isOption = true))
                }
                Discipline.OLYMPIC_SKEET -> {
                    // The first visit to FOUR clears firstTwoLoops and gets two singles, and every
                    // later FOUR in the station list gets two true pairs. The order of allStations
                    // therefore decides which visit is which. Stations one to three get a high
                    // single and a pair, five and six a low single and a pair, seven only a pair,
                    // and eight two singles.
                    var firstTwoLoops = true
                    for (station in Station.allStations(Discipline.OLYMPIC_SKEET)) {
                        val shotsOnStation = when (station) {
                            Station.ONE, Station.TWO, Station.THREE -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, PairType.TRUE, House.HIGH),
                                skeetShot(station, PairType.TRUE, House.LOW)
                            )
                            Station.FOUR -> if (firstTwoLoops) {
                                firstTwoLoops = false
                                listOf(
                                    skeetShot(station, null, House.HIGH),
                                    skeetShot(station, null, House.LOW)
                                )
                            } else {
                                listOf(
                                    skeetShot(station, PairType.TRUE, House.HIGH),
                                    skeetShot(station, PairType.TRUE, House.LOW),
                                    skeetShot(station, PairType.TRUE, House.LOW),
                                    skeetShot(station, PairType.TRUE, House.HIGH)
                                )
                            }
                            Station.FIVE, Station.SIX -> listOf(
                                skeetShot(station, null, House.LOW),
                                skeetShot(station, PairType.TRUE, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH)
                            )
                            Station.EIGHT -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW)
                            )
                            Station.SEVEN -> listOf(
                                skeetShot(station, PairType.TRUE, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH)
                            )
                            else -> emptyList()
                        }
                        shots.addAll(shotsOnStation)
                    }
                }
                // Builds five true pairs, 10 targets, on stations three, four and five. Only the
                // FOUR pair depends on the round: an even roundNumber starts with the high house,
                // so round 2 shoots high first and round 3 low first.
                Discipline.OLYMPIC_SKEET_FINAL -> {
                    shots.addAll(skeetPair(Station.THREE, true))
                    shots.addAll(skeetPair(Station.THREE, false))
                    shots.addAll(skeetPair(Station.FOUR, roundNumber % 2 == 0))
                    shots.addAll(skeetPair(Station.FIVE, false))
                    shots.addAll(skeetPair(Station.FIVE, true))
                }
                // Matches OLYMPIC_SKEET except that FOUR gets two singles and two true pairs, six
                // targets, on every visit.
                Discipline.OLYMPIC_SKEET_PRE_2012 -> {
                    for (station in Station.allStations(Discipline.OLYMPIC_SKEET_PRE_2012)) {
                        val shotsOnStation = when (station) {
                            Station.ONE, Station.TWO, Station.THREE -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, PairType.TRUE, House.HIGH),
                                skeetShot(station, PairType.TRUE, House.LOW)
                            )
                            Station.FOUR -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH),
                                skeetShot(station, PairType.TRUE, House.LOW),
                                skeetShot(station, PairType.TRUE, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH)
                            )
                            Station.FIVE, Station.SIX -> listOf(
                                skeetShot(station, null, House.LOW),
                                skeetShot(station, PairType.TRUE, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH)
                            )
                            Station.EIGHT -> listOf(
                                skeetShot(station, null, House.HIGH),
                                skeetShot(station, null, House.LOW)
                            )
                            Station.SEVEN -> listOf(
                                skeetShot(station, PairType.TRUE, House.LOW),
                                skeetShot(station, PairType.TRUE, House.HIGH)
                            )
                            else -> emptyList()
                        }
                        shots.addAll(shotsOnStation)
                    }
                }
                // Shoots high-first pairs on one to four, low-first pairs on five, six, seven,
                // six, five and four, then high-first pairs on three and two. That is 12 pairs, or
                // 24 targets. Odd rounds add a pair on ONE for 26 targets. A negative odd
                // roundNumber gives -1 from %, so it gets no extra pair.
                Discipline.SKEET_DOUBLES -> {
                    shots.addAll(
                        listOf(
                            Station.ONE, Station.TWO, Station.THREE, Station.FOUR).flatMap {
                            skeetPair(it, true)
                        }
                    )
                    shots.addAll(
                        listOf(
                            Station.FIVE, Station.SIX, Station.SEVEN, Station.SIX, Station.FIVE,
                            Station.FOUR).flatMap { skeetPair(it, false) }
                    )
                    shots.addAll(listOf(Station.THREE, Station.TWO).flatMap {
                        skeetPair(it, true)
                    })

                    if (roundNumber % 2 == 1) {
                        shots.addAll(skeetPair(Station.ONE, true))
                    }
                }
                // Repeats three times: high-first pairs on three and four, then low-first pairs on
                // five and four. That is 12 pairs, or 24 targets.
                Discipline.SKEET_SHOOT_OFF -> {
                    repeat(3) {
                        shots.addAll(listOf(Station.THREE, Station.FOUR)
                            .flatMap { skeetPair(it, true) })
                        shots.addAll(listOf(Station.FIVE, Station.FOUR)
                            .flatMap { skeetPair(it, false) })
                    }
                }
                // Singles here are tagged as REPORT pairs. Station EIGHT has one untagged high
                // single followed by a low-then-high true pair, and this layout adds no option
                // entry.
                Discipline.WOBBLE_SKEET -> for (station in Station.allStations(
                    Discipline.WOBBLE_SKEET)) {
                    val shotsOnStation = when (station) {
                        Station.ONE, Station.TWO -> listOf(
                            skeetShot(station, PairType.REPORT, House.HIGH),
                            skeetShot(station, PairType.REPORT, House.LOW),
                            skeetShot(station, PairType.TRUE, House.HIGH),
                            skeetShot(station, PairType.TRUE, House.LOW)
                        )
                        Station.THREE, Station.FOUR, Station.FIVE -> listOf(
                            skeetShot(station, PairType.REPORT, House.HIGH),
                            skeetShot(station, PairType.REPORT, House.LOW)
                        )
                        Station.EIGHT -> listOf(
                            skeetShot(station, null, House.HIGH),
                            skeetShot(station, PairType.TRUE, House.LOW),
                            skeetShot(station, PairType.TRUE, House.HIGH)
                        )
                        Station.SIX, Station.SEVEN -> listOf(
                            skeetShot(station, PairType.REPORT, House.HIGH),
                            skeetShot(station, PairType.REPORT, House.LOW),
                            skeetShot(station, PairType.TRUE, House.LOW),
                            skeetShot(station, PairType.TRUE, House.HIGH)
                        )
                        else -> emptyList()
                    }
                    shots.addAll(shotsOnStation)
                }
                Discipline.FIVE_STAND,
                Discipline.SPORTRAP -> {
                    // Each station gets five targets in this order: one single, two report-pair
                    // shots and two true-pair shots. Stations come rotated from firstStation, so
                    // five stations give 25 targets.
                    val pairTypes =
                        listOf(null, PairType.REPORT, PairType.REPORT, PairType.TRUE, PairType.TRUE)
                    val stations = shiftedStations(discipline, firstStation)

                    for (station in stations) {
                        for (pairType in pairTypes) {
                            val shot = Shot(
                                null, false, pairType, ShotResult.NOT_ATTEMPTED, station, null)
                            shots.add(shot)
                        }
                    }
                }
                Discipline.COMPAK_SPORTING, Discipline.ENGLISH_SPORTING,
                Discipline.FITASC_SPORTING, Discipline.SUPER_SPORTING -> {
                    // Sporting layouts come from course, and a null course leaves the list empty.
                    // The course's Shot objects are added as they are, not rebuilt.
                    shots.addAll(course?.shots ?: emptyList())
                }
            }

            return shots
        }
    }

    /**
     * Scores the given shots using this Score's discipline, even when they are a filtered subset
     * as in totalOnStation. DOWN_THE_LINE gives 3 for HIT and 2 for HIT_ON_SECOND_ATTEMPT, and
     * every other discipline gives 1 for either hit. For example, HIT, HIT_ON_SECOND_ATTEMPT and
     * MISS total 5 in DOWN_THE_LINE and 2 elsewhere.
     */
    private fun totalInShots(shots: List<Shot>): Int {
        var sum = 0

        when (discipline) {
            Discipline.AMERICAN_TRAP, Discipline.AMERICAN_TRAP_DOUBLES,
            Discipline.DOUBLE_BARREL, Discipline.DOUBLE_RISE,
            Discipline.OLYMPIC_DOUBLE_TRAP, Discipline.OLYMPIC_TRAP,
            Discipline.SINGLE_BARREL, Discipline.WOBBLE_TRAP,

            Discipline.AMERICAN_SKEET, Discipline.ENGLISH_SKEET,
            Discipline.OLYMPIC_SKEET, Discipline.OLYMPIC_SKEET_FINAL,
            Discipline.OLYMPIC_SKEET_PRE_2012, Discipline.SKEET_DOUBLES,
            Discipline.SKEET_SHOOT_OFF, Discipline.WOBBLE_SKEET,

            Discipline.COMPAK_SPORTING, Discipline.ENGLISH_SPORTING,
            Discipline.FITASC_SPORTING, Discipline.FIVE_STAND,
            Discipline.SPORTRAP, Discipline.SUPER_SPORTING ->

                for (shot in shots) {
                    // This when is an expression, so it must cover every ShotResult. A new result
                    // value won't compile until it is given points here and in the DOWN_THE_LINE
                    // branch.
                    sum += when (shot.result) {
                        ShotResult.HIT, ShotResult.HIT_ON_SECOND_ATTEMPT -> 1
                        ShotResult.MISS, ShotResult.NOT_ATTEMPTED -> 0
                    }
                }
            Discipline.DOWN_THE_LINE -> for (shot in shots) {
                sum += when (shot.result) {
                    ShotResult.HIT -> 3
                    ShotResult.HIT_ON_SECOND_ATTEMPT -> 2
                    ShotResult.MISS, ShotResult.NOT_ATTEMPTED -> 0
                }
            }
        }

        return sum
    }
}
