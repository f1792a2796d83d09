/*
 * Round is a shooting round: one score per person plus sharing, deletion and sync metadata, held
 * as a Parcelable data class. The scores list carries meaning through its order, because addScore,
 * moveScore, removeScore and setDiscipline derive each score's first station from its position
 * through Station.firstStation. Some methods change this instance in place (scores, course fields,
 * discipline, and the shots lists inside scores). Others, such as addingEditor, deleting,
 * removingDeleter and updating, return copies and leave the receiver as it was. writeToParcel and
 * CREATOR must read and write the fields in the same order.
 */
package com.pellavan.android.data.model.round

import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.cursor.Cursor
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.discipline.Discipline.*
import com.pellavan.android.data.model.gauge.Gauge
import com.pellavan.android.data.model.handicap_distance.HandicapDistance
import com.pellavan.android.data.model.person.Person
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import com.pellavan.android.data.model.station.Station
import com.pellavan.android.data.model.target_direction.TargetDirection
import app.dao.Ownable
import app.dao.Syncable
import app.coroutines.mergeWith as adding
import kotlinx.parcelize.parcelableCreator
import java.util.Date
import java.util.UUID

data class Round(
    override val id: UUID,
    var courseId: UUID?,
    var courseName: String?,
    val createdAt: Date,
    override val creatorId: String?,
    val date: Date,
    override var deletedAt: Date?,
    val deleterIds: List<String>,
    var discipline: Discipline,
    override val editorIds: List<String>,
    var scores: List<Score>,
    val sheetId: UUID,
    val eventId: UUID,
    override val updatedAt: Date,
    val viewerIds: List<String>,
) : Parcelable, Syncable, Ownable {

    /**
     * Builds the shots for a newly added score. For sporting disciplines it copies the first
     * score's shots with each result reset to NOT_ATTEMPTED. Every other discipline, and a
     * sporting round with no first score or null first shots, falls through to Score.initialShots.
     */
    private fun getNextScoreShots(
        discipline: Discipline,
        station: Station,
        scaleIndex: Int,
        course: Course?,
    ): MutableList<Shot> {
        // Every discipline is listed by name, so a new Discipline value has to be placed in one
        // branch here.
        when (discipline) {
            COMPAK_SPORTING,
            ENGLISH_SPORTING,
            FITASC_SPORTING,
            SUPER_SPORTING,
            -> {
                // Sporting layouts follow the first score's shots, reset to not attempted
                val firstScore = scores.firstOrNull()
                if (firstScore != null) {
                    firstScore.shots?.let { firstShots ->
                        return firstShots.map { shot ->
                            shot.copy(result = ShotResult.NOT_ATTEMPTED)
                        }.toMutableList()
                    }
                }
            }
            AMERICAN_TRAP,
            AMERICAN_TRAP_DOUBLES,
            DOUBLE_BARREL,
            DOUBLE_RISE,
            DOWN_THE_LINE,
            OLYMPIC_DOUBLE_TRAP,
            OLYMPIC_TRAP,
            SINGLE_BARREL,
            WOBBLE_TRAP,
            AMERICAN_SKEET,
            ENGLISH_SKEET,
            OLYMPIC_SKEET,
            OLYMPIC_SKEET_FINAL,
            OLYMPIC_SKEET_PRE_2012,
            SKEET_DOUBLES,
            SKEET_SHOOT_OFF,
            WOBBLE_SKEET,
            FIVE_STAND,
            SPORTRAP,
            -> {}
        }
        return Score.initialShots(discipline, station, scaleIndex, course)
    }

    fun addScore(
        person: Person,
        discipline: Discipline,
        scaleIndex: Int,
        course: Course?,
        sharedPreferences: SharedPreferences,
    ) {
        // Each person gets at most one score, so adding the same person again does nothing.
        if (scores.any { score -> score.personId == person.id }) return
        val mutableScores = scores.toMutableList()
        // The new score's index is the current size, taken before the add. With two scores already
        // present, the new one starts at the station for index 2.
        val station = Station.firstStation(discipline, mutableScores.size)
        // The new score takes the round's date and deleterIds, a fresh random id, and the person's
        // identifying fields.
        val score =
            Score(
                "",
                date,
                discipline,
                null,
                deleterIds,
                station,
                Gauge.TWELVE,
                "",
                HandicapDistance.defaultValue(sharedPreferences),
                UUID.randomUUID(),
                person.id,
                person.ataId,
                person.cpsaId,
                person.email,
                person.isClubMember,
                person.fullName,
                person.nssaNscaId,
                person.phone,
                person.usactlId,
                getNextScoreShots(discipline, station, scaleIndex, course),
                Date(),
            )
        mutableScores.add(score)
        this.scores = mutableScores
    }

    /**
     * Sets one station's shots on every score and silently ignores a batch of more than 10 shots.
     * Each incoming shot is restamped with the given station, and the same Shot instances are
     * added to every score.
     */
    fun addStation(station: Station, newShots: List<Shot>) {
        if (newShots.size > 10) return
        val stationShots =
            newShots.map { shot ->
                if (shot.station != station) shot.copy(station = station)
                else shot
            }
        // Replace the station's shots, inserting them before the first later station
        this.scores.forEach { score ->
            score.shots.removeAll { it.station == station }
            // Example: with shots on stations 1,1,3, adding station 2 finds the first station-3
            // shot at index 2 and inserts there. With no later station, the shots go at the end.
            val afterIndex =
                score.shots.indexOfFirst { it.station.rawValue > station.rawValue }
            if (afterIndex < 0) score.shots.addAll(stationShots)
            else score.shots.addAll(afterIndex, stationShots)
        }
    }

    /**
     * Returns a copy and leaves the receiver unchanged; the merge semantics come from mergeWith.
     */
    fun addingEditor(userId: String): Round =
        copy(editorIds = editorIds.adding(userId))

    fun addingViewer(userId: String): Round =
        copy(viewerIds = viewerIds.adding(userId))

    /**
     * Returns a deleted copy. deletedAt is set only when the round has no creator or the caller is
     * the creator, while any non-null userId is added to deleterIds. Example: creatorId "a" and
     * userId "b" leave deletedAt unchanged but add "b". Each score is then deleted with the
     * round's creatorId.
     */
    fun deleting(
        deletedAt: Date,
        userId: String?,
    ): Round {
        val deleted =
            copy()
                .let { round ->
                    if (creatorId != null && userId != creatorId) round
                    else round.copy(deletedAt = deletedAt)
                }
                .let { round ->
                    if (userId == null) round
                    else round.copy(deleterIds = deleterIds.adding(userId))
                }
        return deleted.copy(
            scores =
                scores.map { score ->
                    score.deleting(deletedAt, userId, creatorId)
                },
        )

    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * direction is the target index, not an offset. After the move, every score gets the first
     * station for its new index, and its shots are recomputed through Score.recomputeStations.
     */
    fun moveScore(scoreId: UUID, direction: Int, scaleIndex: Int, course: Course?) {
        val fromIndex = scores.indexOfFirst { it.id == scoreId }
        // Nothing happens if the score is missing, is already at the target index, or the target
        // is out of range.
        if (fromIndex < 0 || fromIndex == direction || direction !in scores.indices) return
        val mutableScores = this.scores.toMutableList()
        // Removing first leaves a list one shorter, and any valid target is still within it.
        // Example: [A,B,C] with A moved to 2 gives [B,C,A].
        mutableScores.add(direction, mutableScores.removeAt(fromIndex))
        val inOrderScores =
            mutableScores.mapIndexed { index, movingScore ->
                val station = Station.firstStation(movingScore.discipline, index)
                movingScore.copy(
                    shots =
                        Score.recomputeStations(
                            movingScore.shots,
                            movingScore.discipline,
                            station,
                            scaleIndex,
                            course,
                        ).toMutableList(),
                    firstStation = station,
                )
            }
        this.scores = inOrderScores
    }

    fun record(
        shotResult: ShotResult,
        direction: TargetDirection?,
        cursor: Cursor,
    ) {
        // An out-of-range personIndex is ignored; shotIndex is passed through to the score.
        scores.getOrNull(cursor.personIndex)?.record(shotResult, direction, cursor.shotIndex)
    }

    fun removeAllScores() {
        scores = listOf()
    }

    fun removeScore(personId: UUID, scaleIndex: Int, course: Course?) {
        // Moving the score to the end first restamps the others' stations by their new positions.
        scores.find { it.personId == personId }
            ?.let { moveScore(it.id, scores.lastIndex, scaleIndex, course) }
        // Example: removing A from [A,B,C] moves it to make [B,C,A], restamps B to index 0 and C
        // to index 1, then drops A. An unknown personId leaves the scores as they were.
        val mutableScores = scores.toMutableList()
        mutableScores.removeAll { score ->
            score.personId == personId
        }
        this.scores = mutableScores
    }

    /**
     * Removes every occurrence of userId from the round's deleterIds and from each score's
     * deleterIds, and returns a copy.
     */
    fun removingDeleter(userId: String): Round {
        val removed =
            copy(
                deleterIds = deleterIds.filter { it != userId },
            )
        return removed.copy(
            scores =
                scores.map { score ->
                    score.removingDeleter(userId)
                },
        )

    }

    /**
     * Rebuilds each score's shots for the new course, which may be null, from its discipline and
     * first station. Results carry over by shot index. Old shots beyond the new length are
     * dropped, and new positions keep their initial result.
     */
    fun setCourse(course: Course?, scaleIndex: Int) {
        this.courseId = course?.id
        this.courseName = course?.name
        // One timestamp is taken here so every score gets the same updatedAt.
        val createdAt = Date()
        this.scores =
            scores.map { score ->
                val initialShots =
                    Score.initialShots(
                        score.discipline,
                        score.firstStation,
                        scaleIndex,
                        course,
                    )
                score.copy(
                    shots =
                        initialShots.mapIndexed { shotIndex, shot ->
                            shot.copy(
                                result = score.shots.getOrNull(shotIndex)?.result ?: shot.result,
                            )
                        }.toMutableList(),
                    updatedAt = createdAt,
                )
            }
    }

    /**
     * A change of discipline discards all recorded results. Each score gets fresh initial shots
     * and the first station for its index.
     */
    fun setDiscipline(discipline: Discipline, scaleIndex: Int, course: Course?) {
        if (this.discipline == discipline) return
        this.discipline = discipline
        this.scores =
            scores.mapIndexed { index, score ->
                val station = Station.firstStation(discipline, index)
                score.copy(
                    discipline = discipline,
                    firstStation = station,
                    shots = Score.initialShots(discipline, station, scaleIndex, course),
                )
            }
        // Only the sporting disciplines keep the course. Every other discipline clears courseId
        // and courseName.
        when (discipline) {
            AMERICAN_TRAP,
            AMERICAN_TRAP_DOUBLES,
            DOUBLE_BARREL,
            DOUBLE_RISE,
            DOWN_THE_LINE,
            OLYMPIC_DOUBLE_TRAP,
            OLYMPIC_TRAP,
            SINGLE_BARREL,
            WOBBLE_TRAP,
            AMERICAN_SKEET,
            ENGLISH_SKEET,
            OLYMPIC_SKEET,
            OLYMPIC_SKEET_FINAL,
            OLYMPIC_SKEET_PRE_2012,
            SKEET_DOUBLES,
            SKEET_SHOOT_OFF,
            WOBBLE_SKEET,
            FIVE_STAND,
            SPORTRAP,
            -> {
                this.courseId = null
                this.courseName = null
            }
            COMPAK_SPORTING,
            ENGLISH_SPORTING,
            FITASC_SPORTING,
            SUPER_SPORTING,
            -> {}
        }
    }

    /**
     * The round and all its scores are stamped with the same updatedAt in the returned copy.
     */
    fun updating(updatedAt: Date): Round =
        copy(
            scores =
                scores.map { score -> score.updating(updatedAt) },
            updatedAt = updatedAt,
        )

    /**
     * The field order here must match createFromParcel exactly, or every later field is read
     * wrong.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeSerializable(id)
        out.writeSerializable(courseId)
        out.writeString(courseName)
        out.writeSerializable(createdAt)
        out.writeString(creatorId)
        out.writeSerializable(date)
        out.writeSerializable(deletedAt)
        out.writeStringList(deleterIds)
        discipline.writeToParcel(out, flags)
        out.writeStringList(editorIds)
        // The score count is written before the scores so the reader knows how many to rebuild.
        out.writeInt(scores.size)
        scores.forEach { score -> score.writeToParcel(out, flags) }
        out.writeSerializable(sheetId)
        out.writeSerializable(eventId)
        out.writeSerializable(updatedAt)
        out.writeStringList(viewerIds)
    }

    /**
     * Naming the companion CREATOR gives Round the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<Round> {
        override fun createFromParcel(parcel: Parcel): Round {
            // Reads the fields in write order. The string lists are written from non-null lists,
            // which the non-null assertions depend on.
            return Round(
                id = parcel.readSerializable() as UUID,
                courseId = parcel.readSerializable() as UUID?,
                courseName = parcel.readString(),
                createdAt = parcel.readSerializable() as Date,
                creatorId = parcel.readString(),
                date = parcel.readSerializable() as Date,
                deletedAt = parcel.readSerializable() as Date?,
                deleterIds = parcel.createStringArrayList()!!,
                discipline = Discipline.CREATOR.createFromParcel(parcel),
                editorIds = parcel.createStringArrayList()!!,
                scores = List(parcel.readInt()) { parcelableCreator<Score>().createFromParcel(parcel) },
                sheetId = parcel.readSerializable() as UUID,
                eventId = parcel.readSerializable() as UUID,
                updatedAt = parcel.readSerializable() as Date,
                viewerIds = parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<Round?> {
            return arrayOfNulls(size)
        }
    }
}
