/*
 * Models a scoring sheet that holds an ordered list of rounds, with sharing and deletion state
 * kept on the sheet and on each round. The permission and deletion helpers return copies and pass
 * the same change down into every round, so both levels stay in step. addOrUpdate instead
 * reassigns the mutable rounds list. nextRound builds a new round from the last one and resets
 * each score's shots according to its discipline.
 */
package com.pellavan.android.data.model.sheet

import android.os.Parcelable
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.shot_result.ShotResult
import app.dao.Ownable
import app.dao.Syncable
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.Parcelize
import app.coroutines.mergeWith as plusElement

@Parcelize
data class Sheet(

    override val id: UUID,

    val createdAt: Date,

    override val creatorId: String?,

    var date: Date,

    override var deletedAt: Date?,

    val deleterIds: List<String>,

    override val editorIds: List<String>,

    var location: String,

    var notes: String,

    var rounds: List<Round>,

    val eventId: UUID,

    var title: String,

    override val updatedAt: Date,

    val viewerIds: List<String>

) : Parcelable, Syncable, Ownable {

    /**
     * The user is merged into the sheet's editors and into each round's editors, so edit access
     * applies at both levels.
     */
    fun addingEditor(userId: String): Sheet =
        copy(
            editorIds = editorIds.plusElement(userId),
            rounds = rounds.map { it.addingEditor(userId = userId) }
        )

    fun addingViewer(userId: String): Sheet =
        copy(
            viewerIds = viewerIds.plusElement(userId),
            rounds = rounds.map { it.addingViewer(userId = userId) }
        )

    /**
     * Replaces the round with a matching id, or appends it if none matches. For example, with
     * rounds [a, b], an updated b goes into index 1 and a new c becomes index 2. A fresh list is
     * assigned rather than changed in place, so a list read from rounds earlier is left unchanged.
     */
    fun addOrUpdate(round: Round) {
        val index = rounds.indexOfFirst { it.id == round.id }
        val newRounds = rounds.toMutableList()
        if (index < 0) {
            newRounds.add(round)
        } else {
            newRounds[index] = round
        }
        rounds = newRounds
    }

    /**
     * The timestamp is set only when there is no recorded creator or the deleter is the creator;
     * otherwise the sheet only records the deleter. A non-null deleterId is always merged into
     * deleterIds, and every round gets the same deletion call whichever branch applied.
     */
    fun deleting(deletedAt: Date, deleterId: String?): Sheet =
        copy()
            .let { if (it.creatorId == null || deleterId == it.creatorId) it.copy(deletedAt = deletedAt) else it }
            .let { if (deleterId != null) it.copy(deleterIds = it.deleterIds.plusElement(deleterId)) else it }
            .copy(
                rounds = rounds.map { it.deleting(deletedAt = deletedAt, userId = deleterId) }
            )

    /**
     * Each discipline appears once, in the enum's declaration order rather than round order, so
     * three rounds of one discipline give a single entry.
     */
    val disciplines: List<Discipline>
        get() {
            val modeInputs = rounds.map { it.discipline }.toSet()
            return Discipline.values().filter { modeInputs.contains(it) }
        }

    /**
     * Course, permissions and discipline come from the last round. With no rounds, the sheet's
     * lists and defaultDiscipline are used and scores start empty. The round takes the sheet's
     * date, its createdAt and updatedAt are the current time, and creatorId stays null.
     */
    fun nextRound(
        defaultDiscipline: Discipline
    ): Round {

        val date = Date()

        val lastRound = rounds.lastOrNull()

        return Round(
            id = UUID.randomUUID(),
            courseId = lastRound?.courseId,
            courseName = lastRound?.courseName,
            createdAt = date,
            creatorId = null,
            date = this.date,
            deletedAt = null,
            deleterIds = lastRound?.deleterIds ?: deleterIds,
            discipline = lastRound?.discipline ?: defaultDiscipline,
            editorIds = lastRound?.editorIds ?: editorIds,
            scores = lastRound?.scores?.map { it.getNextRoundScore(date = date) } ?: listOf(),
            sheetId = id,
            eventId = eventId,
            updatedAt = date,
            viewerIds = lastRound?.viewerIds ?: viewerIds
        )
    }

    /**
     * Drops every occurrence of the user from the sheet's deleters and asks each round to do the
     * same.
     */
    fun removingDeleter(userId: String): Sheet =
        copy(
            deleterIds = deleterIds.filter { it != userId },
            rounds = rounds.map { it.removingDeleter(userId = userId) }
        )

    fun updating(updatedAt: Date) =
        copy(updatedAt = updatedAt)

    // Station disciplines restart from their initial shots; sporting disciplines keep the targets with results cleared.
    private fun Score.getNextRoundScore(date: Date): Score =
        copy(
            id = UUID.randomUUID(),
            date = date,
            shots = when (discipline) {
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
                Discipline.FIVE_STAND,
                Discipline.SPORTRAP ->
                    Score.initialShots(
                        discipline = discipline,
                        firstStation = firstStation,
                        roundNumber = rounds.size,
                        null
                    )

                // Each shot keeps its other fields, but its result becomes NOT_ATTEMPTED and its
                // sixth component is set to null.
                Discipline.COMPAK_SPORTING,
                Discipline.ENGLISH_SPORTING,
                Discipline.FITASC_SPORTING,
                Discipline.SUPER_SPORTING ->
                    shots.map {
                        it.copy(
                            it.component1(),
                            it.component2(),
                            it.component3(),
                            result = ShotResult.NOT_ATTEMPTED,
                            it.component5(),
                            null
                        )
                    }.toMutableList()
            }
        )
}
