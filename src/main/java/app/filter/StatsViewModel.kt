/*
 * Loads every round for one person, turns it into that person's scores, filters them, and
 * publishes per-discipline statistics as LiveData for the UI. Data moves one way: the init
 * coroutine fills scores, which feeds filteredScores together with filter. filteredScores then
 * feeds statsItems, together with the premium end date, and shotStats, together with
 * selectedDiscipline. Each mediator recomputes whenever any of its sources emits, and the builders
 * return early while an input is still null. The companion functions are pure calculations over
 * score lists, and getTotalsStats reuses them outside any ViewModel instance.
 */
package app.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.SyncDao
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.discipline.Discipline.*
import com.pellavan.android.data.model.discipline.Discipline.Category.SPORTING_CLAYS
import com.pellavan.android.data.model.house.House
import com.pellavan.android.data.model.house.House.HIGH
import com.pellavan.android.data.model.pair_type.PairType
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.round.RoundRepository
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.score.ScoreRepository
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.station.Station.FOUR
import com.pellavan.android.data.model.station.Station.ONE
import com.pellavan.android.data.model.target_direction.TargetDirection
import com.pellavan.android.ui.people.person.filter.ScoreFilter
import com.pellavan.android.util.BillingManager
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import kotlin.math.max

class StatsViewModel(
    database: SyncDao,
    application: Application,
    val person: Person
) : AndroidViewModel(application) {
    /**
     * The premium end date from this singleton decides whether Graph and Stations items in
     * statsItems are marked unlocked.
     */
    @JvmField val billingManager =  BillingManager.getInstance(application)
    val roundRepository = RoundRepository(getApplication(), database)

    /**
     * Set once by the init coroutine, and never set if that coroutine fails or is cancelled first.
     */
    @JvmField val scores = MutableLiveData<List<Score>>()
    /**
     * Holds scores after applyFilter, and stays null until both scores and filter have values.
     */
    @JvmField val filteredScores = MediatorLiveData<List<Score>>()
    /**
     * Starts as a default ScoreFilter, so the filtered list is produced as soon as scores arrives.
     */
    @JvmField val filter = MutableLiveData(ScoreFilter())
    val statsItems = MediatorLiveData<List<StatsItem>>()
    val shotStats = MediatorLiveData<List<StatsItem>>()

    /**
     * Has no initial value, so shotStats stays unset until a discipline is chosen.
     */
    @JvmField val selectedDiscipline = MutableLiveData<Discipline>()

    init {
        viewModelScope.launch {
            // Runs on viewModelScope, so the load is cancelled if the ViewModel is cleared before
            // it finishes.
            val rounds = roundRepository.getAllWithPersonId(person.id)
            // Newest rounds first, ties broken by creation time
            val sortedRounds = rounds
                .sortedWith { o1, o2 ->
                    compareValues(o2.date, o1.date).let { result ->
                        if (result != 0) {
                            result
                        } else {
                            compareValues(o2.createdAt, o1.createdAt)
                        }
                    }
                }
            // flatMap keeps round order, so scores are newest first. The personId check is needed
            // because a round carries the scores of everyone who shot it.
            scores.value = sortedRounds.flatMap { round ->
                round.scores
            }.filter {
                it.personId == person.id
            }
        }
        // Each source passes its own new value plus the other source's current value. applyFilter
        // returns early on either null, so nothing is emitted before scores loads.
        filteredScores.addSource(scores) { applyFilter(filter.value, it) }
        filteredScores.addSource(filter) { applyFilter(it, scores.value) }

        // Premium state and scores are combined the same way, so buying or losing premium rebuilds
        // every item with the new unlocked flag.
        statsItems.addSource(filteredScores) { buildStats(billingManager.premiumEndsAtLiveData.value, it) }
        statsItems.addSource(billingManager.premiumEndsAtLiveData) { buildStats(billingManager.premiumEndsAtLiveData.value, filteredScores.value) }

        // Shot stats ignore premium and rebuild only when the scores or the chosen discipline
        // change.
        shotStats.addSource(filteredScores) { buildShotStats(it, selectedDiscipline.value) }
        shotStats.addSource(selectedDiscipline) { buildShotStats(filteredScores.value, it) }
    }

    /**
     * Applies the date range, equality filters and the per-discipline cap in that order, then
     * posts the result to filteredScores.
     */
    fun applyFilter(filter: ScoreFilter?, scores: List<Score>?) {
            if (filter == null) {
                return
            }
            if (scores == null) {
                return
            }
          // When someone is signed in, scores whose deleterIds contain their uid are hidden. When
          // no one is signed in, nothing is hidden for that reason.
          val user = Firebase.auth.currentUser
          val userId = user?.uid
            var filteredScores = scores.filter {
                // A missing bound becomes Long.MIN_VALUE or Long.MAX_VALUE, so the range is open
                // on that side. Each null filter field compares the score's value to itself, so it
                // always matches.
                it.date.time >= (filter.startDate?.time ?: Long.MIN_VALUE)
                        && it.date.time <= (filter.endDate?.time ?: Long.MAX_VALUE)
                        && it.discipline == (filter.discipline ?: it.discipline)
                        && it.gauge == (filter.gauge ?: it.gauge)
                        && it.handicapDistance == (filter.handicapDistance ?: it.handicapDistance)
                        && it.gun == (filter.gun ?: it.gun)
                        && it.ammo == (filter.ammo ?: it.ammo)
                        && (userId == null || !it.deleterIds.contains(userId))
            }
            // Keep at most the configured number of scores per discipline
            filter.maxNumberOfScores?.let { maxPerDiscipline ->
                val filteredFilteredScores = mutableListOf<Score>()
                // Counts the scores kept so far per discipline. The input is newest first, so the
                // cap keeps the newest ones. Example with a cap of 2 and disciplines A, A, B, A:
                // the first two A scores and the B score are kept.
                val groups = mutableMapOf<Discipline, Int>()
                filteredScores.forEach {
                    val discipline = it.discipline
                    var groupCount = groups[discipline] ?: 0
                    if (groupCount < maxPerDiscipline.value) {
                        filteredFilteredScores.add(it)
                        groups[discipline] = ++groupCount
                    }
                }
                // Without a cap the list from the first filter is used unchanged.
                filteredScores = filteredFilteredScores
            }
            // The qualifier is needed because the local filteredScores hides the property.
            this.filteredScores.value = filteredScores
    }

    /**
     * For each discipline that has scores, appends a Totals item, a Graph item and, except for
     * sporting clays, a Stations item, in that order.
     */
    fun buildStats(premiumEndsAt: Date?, scores: List<Score>?) {
        scores ?: return

        // Unlocked only while the premium end date is in the future. A null date means locked.
        val unlocked = premiumEndsAt?.let { Date() < premiumEndsAt } ?: false
        val items = mutableListOf<StatsItem>()
        // Output follows the declaration order of Discipline, not the order of the scores.
        Discipline.values().forEach { discipline ->
            val totals = totals(scores, discipline)
            // Disciplines with no scores in the filtered list add no items at all.
            if (totals.numberOfScores > 0) {
                items.add(totals)
                val disciplineScores = scores.filter { it.discipline == discipline }
                // The when is an expression with no else branch, so any new Discipline constant
                // must be added here before the code compiles.
                val graph = when (discipline) {
                    DOWN_THE_LINE,
                    FIVE_STAND,
                    AMERICAN_TRAP,
                    AMERICAN_TRAP_DOUBLES,
                    OLYMPIC_TRAP,
                    OLYMPIC_DOUBLE_TRAP,
                    SINGLE_BARREL,
                    DOUBLE_RISE,
                    DOUBLE_BARREL,
                    AMERICAN_SKEET,
                    SKEET_SHOOT_OFF,
                    OLYMPIC_SKEET,
                    OLYMPIC_SKEET_FINAL,
                    OLYMPIC_SKEET_PRE_2012,
                    ENGLISH_SKEET,
                    SKEET_DOUBLES,
                    SPORTRAP,
                    WOBBLE_TRAP,
                    WOBBLE_SKEET -> disciplineScores.map { it.total.toDouble() }
                    // Sporting graphs plot hits per attempt, with max guarding against zero
                    // attempts. Example: total 18 with 25 attempts gives 0.72, and total 5 with 0
                    // attempts gives 5.0.
                    ENGLISH_SPORTING, COMPAK_SPORTING, FITASC_SPORTING, SUPER_SPORTING -> disciplineScores.map { it.total.toDouble() / max(1, it.numberOfAttempts) }
                }
                items.add(StatsItem.Graph(discipline, graph, unlocked))
                // buildStationStats returns null for sporting clays, so those disciplines get only
                // Totals and Graph.
                buildStationStats(scores, discipline, unlocked)?.let(items::add)
            }
        }

        statsItems.value = items
    }

    /**
     * Returns early until both inputs are set. For sporting clays it posts an empty list, because
     * the station stats and the shot table both skip that category.
     */
    fun buildShotStats(scores: List<Score>?, discipline: Discipline?) {
        scores ?: return
        discipline ?: return
        val items = mutableListOf<StatsItem>()

        // Station stats shown here are always unlocked, whatever the premium state.
        buildStationStats(scores, discipline, true)?.let(items::add)
        if (discipline.category != SPORTING_CLAYS) {
            // The Shot data class is used as the map key, so counts are grouped by equality of all
            // five fields. General rows use a null isHighFirst.
            val numberOfHits = mutableMapOf<StatsItem.Shots.Shot, Int>()
            val numberOfAttempts = mutableMapOf<StatsItem.Shots.Shot, Int>()
            for (score in scores) {
                if (score.discipline != discipline) {
                    continue
                }
                // Reset for each score, so a pair never spans two scores.
                var prevShot: Shot? = null
                score.shots.forEach { shot ->
                    val shot2 = StatsItem.Shots.Shot(
                        shot.station,
                        shot.house,
                        shot.pairType,
                        shot.targetDirection,
                        null
                    )
                    // Only HIT, HIT_ON_SECOND_ATTEMPT and MISS are counted. Any other result adds
                    // to neither hits nor attempts.
                    when (shot.result) {
                        ShotResult.HIT, ShotResult.HIT_ON_SECOND_ATTEMPT -> {
                            numberOfHits[shot2] = (numberOfHits[shot2] ?: 0) + 1
                            numberOfAttempts[shot2] = (numberOfAttempts[shot2] ?: 0) + 1
                        }
                        ShotResult.MISS -> {
                            numberOfAttempts[shot2] = (numberOfAttempts[shot2] ?: 0) + 1
                        }
                        else -> {}
                    }
                    // Station four pairs are also counted by which house was shot first
                    if (discipline == ENGLISH_SKEET || discipline == SKEET_DOUBLES) {
                        if (shot.station == FOUR && shot.pairType != null) {
                            // A shot directly after another station-four pair shot is treated as
                            // the second shot of a pair. A third such shot in a row is also
                            // treated as a second shot.
                            val prevShot4 = if (prevShot?.station == FOUR && prevShot?.pairType != null) {
                                prevShot
                            } else {
                                null
                            }
                            // Equality binds left to right, so this reads (house == HIGH) == (no
                            // previous pair shot). For a high-then-low pair: the first shot gives
                            // true == true and the second gives false == false. Both shots are
                            // therefore recorded with isHighFirst true.
                            val isHighFirst = shot.house == HIGH == (prevShot4 == null)
                            // These shots are counted twice: once in the general row above and
                            // once in the row that also carries the high-first flag.
                            val shot4 = StatsItem.Shots.Shot(
                                shot2.station,
                                shot2.house,
                                shot2.pairType,
                                shot2.targetDirection,
                                isHighFirst
                            )
                            when (shot.result) {
                                ShotResult.HIT, ShotResult.HIT_ON_SECOND_ATTEMPT -> {
                                    numberOfHits[shot4] = (numberOfHits[shot4] ?: 0) + 1
                                    numberOfAttempts[shot4] = (numberOfAttempts[shot4] ?: 0) + 1
                                }
                                ShotResult.MISS -> {
                                    numberOfAttempts[shot4] = (numberOfAttempts[shot4] ?: 0) + 1
                                }
                                else -> {}
                            }
                        }
                    }
                    prevShot = shot
                }
            }

            // Holds the rows to display. Only keys that appear here are shown, so counted keys
            // with no matching row are dropped.
            val shots: MutableList<StatsItem.Shots.Shot> = mutableListOf()
            when (discipline) {
                AMERICAN_TRAP,
                OLYMPIC_TRAP,
                SINGLE_BARREL,
                DOUBLE_RISE,
                DOUBLE_BARREL,
                DOWN_THE_LINE,
                AMERICAN_TRAP_DOUBLES,
                OLYMPIC_DOUBLE_TRAP,
                WOBBLE_TRAP -> {
                    // Each station gets one null-direction row for its shots with no direction
                    // plus one row per direction. Doubles disciplines key these rows on
                    // PairType.TRUE.
                    Station.allStations(discipline).forEach { station ->
                        listOf(null, *TargetDirection.values()).forEach { targetDirection ->
                            shots.add(
                                StatsItem.Shots.Shot(
                                    station,
                                    null,
                                    if (discipline == AMERICAN_TRAP_DOUBLES || discipline == OLYMPIC_DOUBLE_TRAP) {
                                        // Doubles rows only match recorded shots that have a null
                                        // house and this pair type, because the map keys compare
                                        // every field.
                                        PairType.TRUE
                                    } else {
                                        null
                                    },
                                    targetDirection,
                                    null
                                )
                            )
                        }
                    }
                }
                AMERICAN_SKEET,
                OLYMPIC_SKEET,
                OLYMPIC_SKEET_FINAL,
                OLYMPIC_SKEET_PRE_2012,
                SKEET_SHOOT_OFF,
                WOBBLE_SKEET -> {
                    // Builds rows from the discipline's template of initial shots, leaving out
                    // optional shots. Direction and isHighFirst are null, so these rows match the
                    // general counts.
                    Score.initialShots(
                        discipline,
                        ONE,
                        0,
                        null
                    ).filter { !it.isOption }.map {
                        StatsItem.Shots.Shot(
                            it.station,
                            it.house,
                            it.pairType,
                            null,
                            null
                        )
                    }.let(shots::addAll)
                }
                // Same template, plus two extra rows, high-first true and false, for each
                // station-four pair. These match the keys counted in the pair loop.
                ENGLISH_SKEET, SKEET_DOUBLES -> {
                    Score.initialShots(discipline, ONE, 0, null).forEach {
                        if (!it.isOption) {
                            shots.add(
                                StatsItem.Shots.Shot(
                                    it.station,
                                    it.house,
                                    it.pairType,
                                    null,
                                    null
                                )
                            )
                            if (it.station == FOUR && it.pairType != null) {
                                shots.add(
                                    StatsItem.Shots.Shot(
                                        it.station,
                                        it.house,
                                        it.pairType,
                                        null,
                                        true
                                    )
                                )
                                shots.add(
                                    StatsItem.Shots.Shot(
                                        it.station,
                                        it.house,
                                        it.pairType,
                                        null,
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {}
            }

            // distinct runs after sorting and keeps the first of any equal rows, so repeated
            // template shots produce a single row.
            val sortedShots = shots.sortedWith(RawValueComparator()).distinct()
            sortedShots.map { shot ->
                val n = numberOfHits[shot] ?: 0
                val t = numberOfAttempts[shot] ?: 0
                // Example: 3 hits in 4 attempts gives 0.75. A row with no attempts shows 0 of 0
                // and 0.0.
                StatsItem.Shots.Result(
                    n,
                    t,
                    if (t == 0) 0.0 else n / t.toDouble()
                )
            }.let {
                    // shots and results are parallel lists, and index i of results belongs to
                    // index i of shots.
                    items.add(StatsItem.Shots(discipline, sortedShots, it))
            }
        }
        shotStats.value = items
    }

    sealed class StatsItem {
        data class Totals(
            @JvmField val discipline: Discipline,
            @JvmField val meanPercentage: Double,
            @JvmField val meanTotal: Double,
            @JvmField val numberOfScores: Int
        ) : StatsItem()

        /**
         * yValues holds one point per filtered score of the discipline, newest first.
         */
        data class Graph(@JvmField val discipline: Discipline, @JvmField val yValues: List<Double>, @JvmField val isUnlocked: Boolean) : StatsItem()

        data class Stations(
            @JvmField val discipline: Discipline,
            @JvmField val stationToMeanPercentage: Map<Station, Double>,
            @JvmField val isUnlocked: Boolean
        ) : StatsItem()

        data class Shots(
            @JvmField val discipline: Discipline,
            @JvmField val shots: List<Shot>,
            @JvmField val results: List<Result>
        ) : StatsItem() {
            /**
             * Used both as a display row and as a hash key, so the meaning of a row depends on
             * which fields are null.
             */
            data class Shot(
                @JvmField val station: Station,
                @JvmField val house: House?,
                @JvmField val pairType: PairType?,
                @JvmField val targetDirection: TargetDirection?,
                @JvmField val isHighFirst: kotlin.Boolean?
            )

            data class Result(
                @JvmField val numberOfHits: Int,
                @JvmField val numberOfAttempts: Int,
                @JvmField val meanPercentage: Double
            )
        }
    }

    companion object {
        /**
         * Returns null for sporting clays. Stations come from allStations, with duplicates
         * removed, in order, and toMap keeps that order. Stations with no attempts get 0.0, and
         * hits at stations outside that list are counted but left out of the map.
         */
        fun buildStationStats(scores: List<Score>, discipline: Discipline, unlocked: Boolean): StatsItem.Stations? {
            if (discipline.category == SPORTING_CLAYS) {
                return null
            }

            val numberOfHits = mutableMapOf<Station, Int>()
            val numberOfAttempts = mutableMapOf<Station, Int>()
            for (score in scores) {
                if (score.discipline != discipline) {
                    continue
                }
                score.shots.forEach { shot ->
                    when (shot.result) {
                        ShotResult.HIT, ShotResult.HIT_ON_SECOND_ATTEMPT -> {
                            numberOfHits[shot.station] = (numberOfHits[shot.station] ?: 0) + 1
                            numberOfAttempts[shot.station] = (numberOfAttempts[shot.station] ?: 0) + 1
                        }
                        ShotResult.MISS -> {
                            numberOfAttempts[shot.station] = (numberOfAttempts[shot.station] ?: 0) + 1
                        }
                        else -> {}
                    }
                }
            }

            return StatsItem.Stations(
                discipline,
                Station.allStations(discipline).distinct().map {
                    val hits = numberOfHits[it] ?: 0
                    val attempts = numberOfAttempts[it] ?: 0
                    it to if (attempts == 0) 0.0 else hits / attempts.toDouble()
                }.toMap(),
                unlocked
            )
        }


        /**
         * Sums totals and attempts over the scores of one discipline. With no matching scores both
         * means are 0.0 and the count is 0.
         */
        fun totals(scores: List<Score>, discipline: Discipline): StatsItem.Totals {
            var total = 0
            var totalAttempts = 0
            var totalScores = 0
            scores.forEach { score ->
                if (score.discipline == discipline) {
                    total += score.total
                    totalAttempts += score.numberOfAttempts
                    totalScores += 1
                }
            }
            if (discipline == DOWN_THE_LINE) {
                // DOWN_THE_LINE divides by three times the recorded attempts. Example: total 150
                // and attempts 75 give 150/225 ≈ 0.667.
                totalAttempts *= 3
            }
            return StatsItem.Totals(
                discipline,
                meanPercentage = if (totalAttempts == 0) 0.0 else total.toDouble() / totalAttempts,
                meanTotal = if (totalScores == 0) 0.0 else total.toDouble() / totalScores,
                numberOfScores = totalScores
            )
        }

        /**
         * Reads the person's scores straight from the repository and hides only those the
         * signed-in user deleted. It applies no ScoreFilter and no cap, and does not sort by
         * round.
         */
        suspend fun getTotalsStats(personId: UUID, discipline: Discipline, database: SyncDao): StatsItem.Totals {
            val scores = ScoreRepository(database).getByPersonId(personId)
            val user = Firebase.auth.currentUser
            val userId = user?.uid
            val filteredScores = if(userId != null) {
                scores.filter {
                    !it.deleterIds.contains(userId)
                }
            } else {
                scores
            }
            return totals(filteredScores, discipline)
        }
    }
}
