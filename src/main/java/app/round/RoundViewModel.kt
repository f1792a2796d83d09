/*
 * Holds one round being scored within an event's sheet and exposes it to the UI as LiveData.
 * roundLive is the central value: scoresLive is derived from it, screenState combines scores with
 * the cursor, and summaryLive rebuilds a NewRoundSummary whenever the round, score statuses or
 * course change. Mutating methods change the Round in place or replace it with a copy, then
 * reassign roundLive so observers fire. Saving writes the round into the sheet, the sheet into the
 * event, and persists the event, with scheduleAutoSave debouncing those writes. The init block
 * refreshes person details on unshot scores and loads the round's course in the background.
 */
package app.round

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.dao.SyncDao
import app.filter.StatsViewModel
import androidx.preference.PreferenceManager
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellavan.android.R
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.course.CourseRepository
import com.pellavan.android.data.model.cursor.Cursor
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.event.Event
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.round.RoundRepository
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.sheet.Sheet
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.util.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import newround.summary.NewRoundSummary
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException

class RoundViewModel(
    val database: SyncDao,
    application: Application,
    event: Event?,
    sheet: Sheet?,
    round: Round?,
    cursor: Cursor?,
) : AndroidViewModel(application) {

    /**
     * Pending debounced save; scheduleAutoSave cancels it before starting a new one, so only the
     * latest call within 500 ms reaches saveRound.
     */
    private var autoSaveJob: Job? = null
    /**
     * context is a getter without a backing field that calls getApplication(), so it can be used
     * here although it is declared further down.
     */
    val analyticsTracker = AnalyticsTracker(context)
    val event = event
    private val eventRepository = EventRepository(context, database)
    /**
     * True while a saveRound coroutine runs; a saveRound call that sees it true returns at once,
     * and nothing queues that skipped save for later.
     */
    private var saving = false
    val isLoading = MutableLiveData<Boolean>()
    private val roundRepository = RoundRepository(context, database)
    /**
     * An explicit sheet wins; otherwise one is resolved only when round, event and a non-null
     * discipline are all present, and a null sheet makes saveRound and deleteRound return early.
     * copyRoundForDiscipline may later replace this value.
     */
    var sheet = sheet ?: if (round != null && event != null && round.discipline != null) {
        findOrCreateSheet(round, event, round.discipline)
    } else {
        null
    }
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Assigned in init, where its three sources are registered.
     */
    val summaryLive: MediatorLiveData<NewRoundSummary>
    /**
     * Per-score totals keyed by id; setDiscipline clears it to null, and any change rebuilds the
     * summary.
     */
    val scoreStatuses = MutableLiveData<Map<UUID, StatsViewModel.StatsItem.Totals>?>()
    val roundLive = MutableLiveData<Round>()
    /**
     * Methods often mutate the same Round and reassign it, which still reruns this map and emits
     * the scores again.
     */
    val scoresLive: LiveData<List<Score>> = Transformations.map(roundLive) { it.scores }
    val cursorLive = MutableLiveData<Cursor?>()
    val stationLive = MutableLiveData<Station?>()
    val courseLive = MediatorLiveData<Course?>()
    val screenState = MediatorLiveData<ScreenState>()
    val selectedIndex = MutableLiveData(0)
    val roundToEdit = MutableLiveData<Round?>()
    val selectedScore = MutableLiveData<Score?>()
    val hasChanges = MutableLiveData<Boolean>()
    val deletedFlag = MutableLiveData<Boolean?>()
    val messageLive = MutableLiveData<String?>()
    val shotHistory = mutableListOf<Cursor.State>()

    /**
     * The score is added at the current round index, then copyRoundForDiscipline re-resolves the
     * sheet: if no sheet of the event holds a same-discipline round containing every person now in
     * the round, a new sheet is created and the round is copied onto it under a new id.
     */
    fun addScore(person: Person) {
        val round = roundLive.value ?: return

        round.addScore(
            person,
            round.discipline,
            this.currentRoundIndex(),
            this.courseLive.value,
            this.sharedPreferences,
        )
        val copy = this.copyRoundForDiscipline(round, round.discipline)

        this.roundLive.value = copy ?: round
    }

    /**
     * The round is removed from the in-memory sheet first; if no round with that id is there, the
     * repository is never touched. The coroutine then logs analytics, deletes by sheet id and
     * raises deletedFlag for observers.
     */
    fun deleteRound() {
        val selectedRound = roundLive.value ?: return
        val currentSheet = this.sheet ?: return
        val oldRounds = currentSheet.rounds.toMutableList()
        if (oldRounds.removeAll { it.id == selectedRound.id }) {
            currentSheet.rounds = oldRounds
        } else {
            return
        }

        viewModelScope.launch {
            analyticsTracker.logEvent(AnalyticsTracker.AnalyticsEvent.DELETE_ROUND, null)
            roundRepository.delete(selectedRound, currentSheet.id)
            deletedFlag.value = true
        }
    }

    val context: Context
        get() = getApplication()

    /**
     * Reorders in place; reassigning roundLive to the same object makes scoresLive and the summary
     * re-emit.
     */
    fun moveScore(id: UUID, index: Int) {
        val round = roundLive.value ?: return
        val currentIndex = currentRoundIndex()
        round.moveScore(id, index, currentIndex, courseLive.value)
        roundLive.value = round
    }

    /**
     * The permission check runs only for a signed-in user; with no current user id the round is
     * handed to roundToEdit unchecked.
     */
    fun editRound() {
        val round = roundLive.value ?: return
        val userId = Firebase.auth.currentUser?.uid
        // A refusal is reported through messageLive and roundToEdit stays unchanged.
        if (userId != null && !round.isEditableBy(userId)) {
            messageLive.value = context.getString(
                R.string.no_permission_format,
                context.getString(R.string.round_lower),
            )
            return
        }
        roundToEdit.value = round
    }

    fun selectCursorScore() {
        // personIndex indexes into scoresLive, the same order the cursor was built against in
        // setCursor.
        val index = cursorLive.value?.personIndex ?: return
        selectedScore.value = scoresLive.value?.get(index)
    }

    /**
     * Returns the round's position in the sheet, or the append position when it is not there yet.
     * Example: a sheet with 3 rounds not containing this round gives 3; no sheet gives 0.
     */
    fun currentRoundIndex(): Int {
        val sheet = this.sheet
        val rounds = sheet?.rounds
        val currentRoundIndex = this.roundLive.value?.let {
            rounds?.indexOfFirst { round -> it.id == round.id }
        } ?: -1
        return if (currentRoundIndex >= 0) {
            currentRoundIndex
        } else {
            rounds?.size ?: 0
        }
    }

    /**
     * Requires event, sheet and round. Order matters: the round goes into the sheet and the sheet
     * into the event before the whole event is persisted, so the stored event carries both
     * changes.
     */
    fun saveRound(onSaved: (() -> Unit)?) {
        val event = this.event ?: return
        val sheet = this.sheet ?: return
        val round = this.roundLive.value ?: return
        if (this.saving) {
            return
        }

        viewModelScope.launch {
            this@RoundViewModel.saving = true
            sheet.addOrUpdate(round)
            event.addOrUpdate(sheet)
            this@RoundViewModel.eventRepository.insertOrUpdate(event, null)
            // commit = true writes the timestamp synchronously, in epoch milliseconds, before
            // onSaved runs.
            this@RoundViewModel.sharedPreferences.edit(commit = true) {
                val scoredRoundAt = Date()
                putLong("com.pellavan.android.LAST_SCORED_ROUND_AT", scoredRoundAt.time)
            }
            this@RoundViewModel.saving = false
            onSaved?.invoke()
        }
    }

    /**
     * Each call restarts a 500 ms delay, so edits 200 ms apart produce a single save 500 ms after
     * the last one.
     */
    fun scheduleAutoSave() {
        this.autoSaveJob?.cancel()
        this.autoSaveJob = viewModelScope.launch {
            try {
                delay(500)
            } catch (e: CancellationException) {
                // Prevent rapid auto-saves
                return@launch
            }

            try {
                // saveRound launches its own coroutine, so cancelling autoSaveJob after this point
                // does not stop a save already started.
                this@RoundViewModel.saveRound(null)
            } catch (e: CancellationException) {
            }
        }
    }

    /**
     * Does nothing without a loaded round; setting courseLive too rebuilds the summary with the
     * new course.
     */
    fun setCourse(course: Course) {
        this.roundLive.value?.let {
            it.setCourse(course, currentRoundIndex())
            this.roundLive.value = it
            courseLive.value = course
        }
    }

    fun setDiscipline(discipline: Discipline) {
        // The sheet is re-resolved first, possibly giving the round a new id and sheet, so the
        // index below is computed against the sheet it now belongs to.
        val round = copyRoundForDiscipline(this.roundLive.value, discipline) ?: return

        val roundIndex = currentRoundIndex()
        round.setDiscipline(discipline, roundIndex, this.courseLive.value)

        // setCursor checks against scoresLive, which still reflects the round before reassignment;
        // with no scores or shots the cursor is left as it was.
        this.setCursor(0, 0)

        // Reset course for disciplines that require it
        when (discipline) {
            // Same four disciplines that isSportingDiscipline reports as sporting.
            Discipline.ENGLISH_SPORTING,
            Discipline.FITASC_SPORTING,
            Discipline.SUPER_SPORTING,
            Discipline.COMPAK_SPORTING,
            -> round.setCourse(courseLive.value, roundIndex)
            else -> {}
        }

        // Totals computed before the discipline change are dropped so the summary is rebuilt
        // without them.
        this.scoreStatuses.value = null
        this.roundLive.value = round
    }

    /**
     * Replaces by id; an unknown id changes nothing and emits nothing.
     */
    fun updateScore(score: Score) {
        val round = this.roundLive.value ?: return
        val oldScores = round.scores.toMutableList()
        val scoreIndex = oldScores.indexOfFirst { it.id == score.id }
        if (scoreIndex >= 0) {
            oldScores[scoreIndex] = score
            round.scores = oldScores
            this.roundLive.value = round
        }
    }

    init {
        // screenState re-emits whenever either scores or cursor changes, pairing the new value
        // with the latest of the other.
        this.screenState.addSource(scoresLive) {
            this.screenState.value = ScreenState(it, cursorLive.value)
        }
        this.screenState.addSource(cursorLive) {
            this.screenState.value = ScreenState(scoresLive.value ?: emptyList(), it)
        }
        if (round != null) {
            this.roundLive.value = round
        }
        // Set even when null, unlike roundLive, which stays unset without a round.
        this.cursorLive.value = cursor
        this.summaryLive = MediatorLiveData()
        this.summaryLive.addSource(roundLive) {
            updateSummary(it, scoreStatuses.value, courseLive.value)
        }
        this.summaryLive.addSource(scoreStatuses) {
            updateSummary(roundLive.value, it, courseLive.value)
        }
        this.summaryLive.addSource(courseLive) {
            updateSummary(roundLive.value, scoreStatuses.value, it)
        }

        val scores = round?.scores
        if (round != null && !scores.isNullOrEmpty()) {
            viewModelScope.launch {
                // Sync some personal details in case they've changed elsewhere
                val personRepository = PersonRepository(application, database)
                val updatedScores = mutableListOf<Score>()
                for (score in scores) {
                    // Only scores with no attempted shot are refreshed; a score whose person is
                    // not found or is marked deleted becomes null and is dropped from the round.
                    val freshScore =
                        if (score.shots.any { it.result != ShotResult.NOT_ATTEMPTED }) {
                            // Don't override existing shots
                            score
                        } else {
                            // Replace _all_ derived sheet details if the person has shot
                            // nothing
                            personRepository.getById(score.personId).firstOrNull()?.let {
                                if (it.deletedAt != null) {
                                    return@let null
                                }
                                score.copy(
                                    personAtaId = it.ataId,
                                    personCpsaId = it.cpsaId,
                                    personEmail = it.email,
                                    personIsClubMember = it.isClubMember,
                                    personName = it.fullName,
                                    personNssaNscaId = it.nssaNscaId,
                                    personPhone = it.phone,
                                    personUsactlId = it.usactlId,
                                )
                            }
                        }
                    freshScore?.let { updatedScores += it }
                }
                // roundLive is replaced when a score was dropped or its details were refreshed.
                if (updatedScores != scores) {
                    roundLive.value = round.copy(
                        scores = updatedScores,
                    )
                }
            }
        }

        // The course arrives asynchronously; until then courseLive is null and the summary is
        // built without it.
        val courseId = round?.courseId
        if (round != null && courseId != null) {
            viewModelScope.launch {
                val course = CourseRepository(database).getById(courseId).firstOrNull()
                this@RoundViewModel.courseLive.value = course
            }
        }
    }

    /**
     * Sheets are scanned in event order. A sheet with no rounds is returned at once, even if a
     * later sheet would match. Otherwise a sheet matches when one of its rounds has the same
     * discipline and its person ids include all of this round's, e.g. {A, B} matches a round of
     * {A, B, C}. With no match a new sheet gets a fresh id, the current time and the event's date
     * and permission lists.
     */
    private fun findOrCreateSheet(round: Round, event: Event, discipline: Discipline?): Sheet {
        val roundPersonIds = round.scores.map { it.personId }.toSet()
        for (sheet in event.sheets) {
            val rounds = if (sheet.rounds.isEmpty()) {
                return sheet
            } else {
                sheet.rounds
            }
            for (sheetRound in rounds) {
                if (sheetRound.discipline != discipline) {
                    continue
                }
                val personIds = sheetRound.scores.map { it.personId }.toSet()
                if (personIds.containsAll(roundPersonIds)) {
                    return sheet
                }
            }
        }
        val date = Date()
        return Sheet(
            UUID.randomUUID(),
            date,
            null,
            event.date,
            null,
            event.deleterIds,
            event.editorIds,
            "",
            "",
            emptyList(),
            event.id,
            "",
            date,
            event.viewerIds,
        )
    }

    /**
     * Out-of-range person or shot indices are ignored silently, leaving the cursor unchanged.
     */
    fun setCursor(personIndex: Int, shotIndex: Int) {
        val score = this.scoresLive.value?.getOrNull(personIndex)
        if (score != null && shotIndex in score.shots.indices) {
            this.cursorLive.value = Cursor(personIndex, shotIndex)
        }
    }

    /**
     * A null round emits nothing, so the summary keeps its last value.
     */
    private fun updateSummary(
        round: Round?,
        stats: Map<UUID, StatsViewModel.StatsItem.Totals>?,
        course: Course?,
    ) {
        if (round == null) {
            return
        }
        this.summaryLive.value = NewRoundSummary(
            round.discipline,
            round.scores,
            stats,
            course,
        )
    }

    /**
     * Besides returning a round, this replaces this.sheet. Without an event the round is returned
     * unchanged. When the resolved sheet differs, a copy with a new id and that sheet's id is
     * returned, and the original object is left as it was.
     */
    fun copyRoundForDiscipline(round: Round?, discipline: Discipline?): Round? {
        if (round == null) {
            return null
        }
        val event = this.event
        if (event == null) {
            return round
        }
        val sheet = this.findOrCreateSheet(round, event, discipline)
        this.sheet = sheet
        return if (round.sheetId != sheet.id) {
            round.copy(
                id = UUID.randomUUID(),
                sheetId = sheet.id,
            )
        } else {
            round
        }
    }

    companion object {
        /**
         * The when expression has no else branch, so a new Discipline value fails to compile until
         * it is listed here.
         */
        fun isSportingDiscipline(discipline: Discipline): Boolean = when (discipline) {
            Discipline.ENGLISH_SPORTING,
            Discipline.FITASC_SPORTING,
            Discipline.SUPER_SPORTING,
            Discipline.COMPAK_SPORTING,
            -> true
            Discipline.FIVE_STAND,
            Discipline.SPORTRAP,
            Discipline.AMERICAN_TRAP,
            Discipline.AMERICAN_TRAP_DOUBLES,
            Discipline.DOUBLE_BARREL,
            Discipline.DOUBLE_RISE,
            Discipline.DOWN_THE_LINE,
            Discipline.OLYMPIC_DOUBLE_TRAP,
            Discipline.OLYMPIC_TRAP,
            Discipline.SINGLE_BARREL,
            Discipline.WOBBLE_TRAP,
            Discipline.AMERICAN_SKEET,
            Discipline.ENGLISH_SKEET,
            Discipline.OLYMPIC_SKEET,
            Discipline.OLYMPIC_SKEET_FINAL,
            Discipline.OLYMPIC_SKEET_PRE_2012,
            Discipline.SKEET_DOUBLES,
            Discipline.SKEET_SHOOT_OFF,
            Discipline.WOBBLE_SKEET,
            -> false
        }

        /**
         * When the list exists, lacks ONE, and the station after its last entry (rawValue plus 1)
         * exists, that station is returned. Otherwise the first station in declaration order not
         * yet used is chosen, or null when every station is used; a null list gives the first
         * declared station.
         */
        fun nextStation(prior: List<Station>?): Station? {
            val last = prior?.lastOrNull()
            val next = last?.rawValue?.plus(1)?.let { Station.fromInt(it) }
            if (prior == null || prior.contains(Station.ONE) || last == null || next == null) {
                val priorSet = prior?.toSet() ?: emptySet()
                for (s in Station.values()) {
                    if (!priorSet.contains(s)) {
                        return s
                    }
                }
                return null
            } else {
                return next
            }
        }
    }
}
