/*
 * Keeps rounds in step between the local SyncDao store and Firestore. Reads decode each stored
 * round and attach its decoded scores. Writes save the round and then each of its scores through
 * ScoreRepository. Inserting a new round also lowers a free-rounds counter kept in shared
 * preferences. For sync, the repository compares rounds field by field, merges two versions of one
 * round, and downloads the rounds for one event from the "rounds" collection.
 */
package com.pellavan.android.data.model.round

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.pellavan.android.data.EntityType
import com.pellavan.android.data.model.score.Score
import com.pellavan.android.data.model.score.ScoreMapper
import com.pellavan.android.data.model.score.ScoreRepository
import app.dao.Repository
import app.dao.SyncDao
import androidx.preference.PreferenceManager
import app.coroutines.epochMillis as getTimeMillis
import app.coroutines.mergeWith as plusCollection
import app.coroutines.toLowerCaseString as toHex
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class RoundRepository(
    context: Context,
    override val database: SyncDao
): Repository<Round> {
    /**
     * Also used as the Firestore collection queried by downloadRounds.
     */
    override val collectionId: String
        get() = "rounds"
    override val entityType: EntityType
        get() = EntityType.ROUND
    override suspend fun getAll(lastSyncedAt: Date): List<Round> {
        // Each result pairs a stored round with its stored scores; the scores are decoded and
        // assigned onto the decoded round.
        val dbRounds = database.getRoundsWithScoresSince(lastSyncedAt)
        return dbRounds.map {
            val round = RoundMapper.Companion.dbDecode(it.round)
            round.scores = it.scores.map { dbScore ->
                ScoreMapper.Companion.dbDecode(dbScore)
            }
            round
        }
    }

    suspend fun getAllWithPersonId(person_id: UUID): List<Round> {
        // Two lookups: first the sheet ids tied to the given id, then the rounds with scores for
        // those ids.
        val sheetIds = database.getSheetIdsForEvent(person_id)
        val dbRounds = database.getRoundsWithScoresByIds(sheetIds)
        return dbRounds.map {
            val round = RoundMapper.Companion.dbDecode(it.round)
            round.scores = it.scores.map { dbScore ->
                ScoreMapper.Companion.dbDecode(dbScore)
            }
            round
        }
    }

    override suspend fun getByIDs(IDs: Set<UUID>): List<Round> {
        val dbRounds = database.getRoundsWithScoresForIds(IDs)
        return dbRounds.map {
            val round = RoundMapper.Companion.dbDecode(it.round)
            round.scores = it.scores.map { dbScore ->
                ScoreMapper.Companion.dbDecode(dbScore)
            }
            round
        }
    }

    override suspend fun delete(item: Round, user_id: UUID?) {
        // Deletion is a soft delete: the round is rewritten through insertOrUpdate, marked with
        // the current time and the signed-in Firebase uid, which is null when nobody is signed in.
        insertOrUpdate(item.deleting(Date(), Firebase.auth.currentUser?.uid), user_id)
    }

    override suspend fun insertOrUpdate(item: Round, user_id: UUID?) {
        val it = item.updating(Date())

        val dbRound = RoundMapper.Companion.dbEncode(it, user_id)
        // The round counts as existing when this lookup by its id returns anything; otherwise it
        // is inserted.
        val rounds = database.getRoundsByEvent(it.id)
        if (rounds.isNotEmpty()) {
            database.updateRound(dbRound)
        }
        else {
            database.insertRound(dbRound)

            // Reduce the counter by one.
            var numRemaining = sharedPreferences.getInt("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", 7)
            if (numRemaining <= 0) {
                // But first check if we should reset the counter (28 days from last reset, or never reset yet).
                val now = Date()
                val lastReset = sharedPreferences.getLong("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_LAST_RESET_AT", 0L)
                // When lastReset is 0 the expiry is computed from now, but the check below resets
                // anyway because lastReset == 0 is tested first.
                val expiry = Date((if (lastReset == 0L) Date().time else lastReset) + (1000L * 60 * 60 * 24 * 28))
                // Example: the last reset was 30 days ago and the counter is 0. The 28-day expiry
                // has passed, so the counter becomes 5 and the insert below stores 4. If only 10
                // days have passed, nothing is written and the round is still inserted.
                if (lastReset == 0L || expiry < now) {
                    numRemaining = 5
                    with (sharedPreferences.edit()) {
                        putInt("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", numRemaining)
                        putLong("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_LAST_RESET_AT", now.time)
                        commit()
                    }
                }
            }
            if (numRemaining > 0) {
                with (sharedPreferences.edit()) {
                    putInt("com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", numRemaining - 1)
                    commit()
                }
            }
        }

        // Saving the scores comes after the round write, and each score is saved with this round's
        // id as its parent.
        if (it.scores.isEmpty()) return

        val scoreRepo = ScoreRepository(database)
        for (score in it.scores) {
            scoreRepo.insertOrUpdate(score, it.id)
        }
    }

    override suspend fun updateChildren(item: Round) {
        // Scores are saved together with their round in insertOrUpdate.
    }

    override fun isFirestoreDataTheSame(item: Round, otherItem: Round): Boolean {
        return item.id == otherItem.id &&
                item.courseId == otherItem.courseId &&
                item.courseName == otherItem.courseName &&
                item.createdAt.getTimeMillis() == otherItem.createdAt.getTimeMillis() &&
                item.creatorId == otherItem.creatorId &&
                item.date.getTimeMillis() == otherItem.date.getTimeMillis() &&
                item.deletedAt?.getTimeMillis() == otherItem.deletedAt?.getTimeMillis() &&
                item.deleterIds == otherItem.deleterIds &&
                item.discipline == otherItem.discipline &&
                item.editorIds == otherItem.editorIds &&
                item.sheetId == otherItem.sheetId &&
                item.eventId == otherItem.eventId &&
                item.viewerIds == otherItem.viewerIds &&
                max(item.scores.count(), otherItem.scores.count()).let {
                    val scoreRepo = ScoreRepository(database)
                    // Every score position must exist in both rounds and match.
                    (0 until it).all { i ->
                        item.scores.getOrNull(i)?.let { leftScore ->
                            otherItem.scores.getOrNull(i)?.let { rightScore ->
                                scoreRepo.isFirestoreDataTheSame(leftScore, rightScore)
                            }
                        } ?: false
                    }
                }
    }

    override fun firestoreDecode(document: DocumentSnapshot): Round? =
        document.toObject(NetRound::class.java)?.let { RoundMapper.Companion.netDecode(it) }

    override fun firestoreEncode(item: Round): Any? =
        Firebase.auth.currentUser?.uid?.let { RoundMapper.Companion.netEncode(item, it) }

    val allLiveData: LiveData<List<Round>>
        get() = throw IllegalStateException("Rounds must be accessed through a Sheet")

    suspend fun downloadRounds(eventId: UUID): List<Round> {
        // Suspends until the Firestore query on field "shootId" finishes. A query failure is
        // rethrown from here.
        val snapshot = suspendCoroutine<QuerySnapshot> { cont ->
            val task = Firebase.firestore.collection(collectionId)
                .whereEqualTo("shootId", eventId.toHex())
                .get()
            task.addOnSuccessListener { cont.resume(it) }
            task.addOnFailureListener { cont.resumeWithException(it) }
        }
        val rounds = mutableListOf<Round>()
        // Documents that do not decode are skipped. The results are returned without being written
        // to the local database.
        for (doc in snapshot.documents) {
            val roundNullable = firestoreDecode(doc)
            roundNullable?.let { rounds.add(it) }
        }
        return rounds
    }

    suspend fun getByParentId(parent_id: UUID): List<Round> {
        // Unlike the other reads, the rounds come back without their scores attached.
        val dbRounds = database.getRoundsForSheet(parent_id)
        return dbRounds.map {
            RoundMapper.Companion.dbDecode(it)
        }
    }

    override fun merge(newerItem: Round, olderItem: Round, isRightNewer: Boolean): Round {
        // Fields of the newer round win. deletedAt survives if either version has one, and the
        // editor and viewer id collections of both versions are combined.
        return newerItem.copy(
            deletedAt = newerItem.deletedAt ?: olderItem.deletedAt,
            deleterIds = mergeDeleterIds(newerItem.deleterIds, olderItem.deleterIds, isRightNewer),
            editorIds = olderItem.editorIds.plusCollection(newerItem.editorIds),
            scores = mergeScores(newerItem.scores, olderItem.scores, isRightNewer),
            viewerIds = olderItem.viewerIds.plusCollection(newerItem.viewerIds)
        )
    }

    private fun mergeScores(
        a: List<Score>,
        b: List<Score>,
        isBNewer: Boolean
    ): List<Score> {
        val mergedScores = mutableListOf<Score>()
        // Scores are paired by personId over the union of ids from both lists, in first-seen
        // order. If an id appears more than once in a list, only its first score is used.
        val scoreIds = (a.map { it.personId } + b.map { it.personId }).distinct()
        for (scoreId in scoreIds) {
            val scoreA = a.firstOrNull { it.personId == scoreId }
            val scoreB = b.firstOrNull { it.personId == scoreId }
            scoreA?.let { s1->
                scoreB?.let { s2->
                    val scoreRepo = ScoreRepository(database)
                    mergedScores.add(scoreRepo.merge(s1, s2, isBNewer))
                } ?: return a
            } ?: return a
        }
        return mergedScores
    }

    /**
     * Holds the free-rounds counter and its last-reset time read by insertOrUpdate.
     */
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
