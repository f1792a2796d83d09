/*
 * Stores Score rows through a SyncDao and reconciles two copies of the same score during sync.
 * Firestore encoding, bulk reads, the collection id, whole-collection LiveData and delete all
 * throw IllegalStateException, because scores are reached through their Round. merge keeps the
 * newer score's fields, keeps any deletion timestamp, combines deleter ids through mergeDeleterIds
 * and merges the shot lists position by position with mergeShots. insertOrUpdate writes the
 * encoded row, inserting or updating depending on whether a lookup by the score's id finds rows.
 */
package com.pellavan.android.data.model.score

import android.content.Context

import androidx.lifecycle.LiveData

import app.dao.Repository
import app.dao.SyncDao
import app.coroutines.epochMillis as getTimeMillis

import com.google.firebase.firestore.DocumentSnapshot
import com.pellavan.android.data.EntityType
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult

import java.util.Date
import java.util.UUID

import kotlin.math.max

class ScoreRepository(
    override val database: SyncDao,
) : Repository<Score> {

    /**
     * Walks both lists up to the longer length and picks at most one shot per index, so the result
     * can be shorter than either input. Example: newer [NOT_ATTEMPTED] and older [A,
     * NOT_ATTEMPTED, B], with A and B attempted, give [A, B], and B moves from index 2 to index 1.
     */
    private fun mergeShots(
        newerShots: List<Shot>,
        olderShots: List<Shot>,
    ): List<Shot> {
        val mergedShots: MutableList<Shot> = mutableListOf()
        val maxShots = max(newerShots.size, olderShots.size)
        if (maxShots > 0) {
            for (index in 0..<maxShots) {
                val newerShot = newerShots.getOrNull(index)
                val olderShot = olderShots.getOrNull(index)
                val shot = if (newerShot != null && (olderShot == null)) {
                    newerShot
                } else if ((newerShot == null) && olderShot != null) {
                    // An older shot past the end of the newer list survives only if it was
                    // attempted, so unplayed slots that only the older copy has are dropped.
                    if (olderShot.result != ShotResult.NOT_ATTEMPTED) {
                        olderShot
                    } else {
                        null
                    }
                } else if ((newerShot == null) || (olderShot == null)) {
                    null
                } else if (newerShot.result != ShotResult.NOT_ATTEMPTED) {
                    newerShot
                } else {
                    if (olderShot.result != ShotResult.NOT_ATTEMPTED) {
                        olderShot
                    } else {
                        newerShot
                    }
                }
                // Dropped indices are not padded, so each later shot shifts down one position.
                if (shot != null) {
                    mergedShots.add(shot)
                }
            }
        }
        return mergedShots
    }

    override fun firestoreDecode(document: DocumentSnapshot): Score {
        throw IllegalStateException("Scores must be accessed through a Round")
    }

    override fun firestoreEncode(item: Score): Any {
        throw IllegalStateException("Scores must be accessed through a Round")
    }

    fun getAllLiveData(): LiveData<List<Score>> {
        throw IllegalStateException("Scores must be accessed through a Round")
    }

    override val collectionId: String
        get() {
            throw IllegalStateException("Scores must be accessed through a Round")
        }

    /**
     * Dates are compared through getTimeMillis, so only their millisecond values matter. Any Score
     * property not listed here does not affect the result.
     */
    override fun isFirestoreDataTheSame(item: Score, otherItem: Score): Boolean {
        return item.date.getTimeMillis() == otherItem.date.getTimeMillis() &&
                item.deletedAt?.getTimeMillis() == otherItem.deletedAt?.getTimeMillis() &&
                item.deleterIds == otherItem.deleterIds &&
                item.discipline == otherItem.discipline &&
                item.firstStation == otherItem.firstStation &&
                item.gauge == otherItem.gauge &&
                item.gun == otherItem.gun &&
                item.handicapDistance == otherItem.handicapDistance &&
                item.id == otherItem.id &&
                item.personId == otherItem.personId &&
                item.personAtaId == otherItem.personAtaId &&
                item.personCpsaId == otherItem.personCpsaId &&
                item.personEmail == otherItem.personEmail &&
                item.personIsClubMember == otherItem.personIsClubMember &&
                item.personName == otherItem.personName &&
                item.personNssaNscaId == otherItem.personNssaNscaId &&
                item.personPhone == otherItem.personPhone &&
                item.personUsactlId == otherItem.personUsactlId &&
                item.shots == otherItem.shots
    }

    override suspend fun getAll(date: Date): List<Score> {
        throw IllegalStateException("Scores must be accessed through a Round")
    }

    override suspend fun getByIDs(ids: Set<UUID>): List<Score> {
        throw IllegalStateException("Scores must be accessed through a Round")
    }

    override val entityType: EntityType
        get() = EntityType.SCORE

    override suspend fun delete(
        score: Score,
        uuid: UUID?,
    ) {
        throw IllegalStateException("Score can only be deleted via its parent Round")
    }

    /**
     * A deletion recorded on either copy is kept, the newer one's timestamp first. The logged-in
     * flag only reaches mergeDeleterIds as keepOlder.
     */
    override fun merge(
        newerItem: Score,
        olderItem: Score,
        currentUserLoggedIn: Boolean,
    ): Score {
        return newerItem.copy(
            deletedAt = newerItem.deletedAt ?: olderItem.deletedAt,
            deleterIds = mergeDeleterIds(
                newerDeleterIds = newerItem.deleterIds,
                olderDeleterIds = olderItem.deleterIds,
                keepOlder = currentUserLoggedIn,
            ),
            shots = mergeShots(newerItem.shots, olderItem.shots).toMutableList(),
        )
    }

    /**
     * Scores have no child records here, so there is nothing to cascade.
     */
    override suspend fun updateChildren(item: Score) {
        // do nothing
    }

    /**
     * The argument is passed to getScoresForRound, and each returned row is decoded through
     * ScoreMapper.
     */
    suspend fun getByPersonId(personRoundId: UUID): List<Score> {
        return database.getScoresForRound(personRoundId)
            .map {
                val encoded = ScoreMapper.Companion.dbDecode(it)
                encoded
            }
    }

    override suspend fun insertOrUpdate(
        score: Score,
        uuid: UUID?,
    ) {
        // The row is encoded from the copy that updating returns, not from the argument.
        val scoreWithUpdatedAt = score.updating(Date())
        val scoreEntity = ScoreMapper.Companion.dbEncode(scoreWithUpdatedAt, uuid)
        // Any rows found for this id lead to an update. Only an empty result leads to an insert.
        val foundScores = database.getScoresForSheet(scoreWithUpdatedAt.id)
        if (foundScores.isEmpty()) {
            database.insertScore(scoreEntity)
        } else {
            database.updateScore(scoreEntity)
        }
    }
}
