/*
 * Keeps sheets in the local SyncDao store and in the Firestore "sheets" collection, and hands each
 * sheet's rounds to a RoundRepository that shares the same database. Writes go through
 * insertOrUpdate: it stamps the sheet, picks insert or update by looking up its id, and then
 * writes each round under the sheet's id. delete reuses that path, so a deleted sheet is recorded
 * rather than removed. Reads decode database rows, while downloadSheets queries sheets and rounds
 * from Firestore at the same time and joins them by sheet id. merge and isFirestoreDataTheSame
 * compare and combine a local copy with a remote copy of the same sheet.
 */
package com.pellavan.android.data.model.sheet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.pellavan.android.data.EntityType
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.round.RoundMapper.Companion.dbDecode
import com.pellavan.android.data.model.round.RoundRepository
import com.pellavan.android.data.model.score.ScoreMapper.Companion.dbDecode
import com.pellavan.android.data.model.sheet.SheetMapper.Companion.dbDecode
import com.pellavan.android.data.model.sheet.SheetMapper.Companion.dbEncode
import com.pellavan.android.data.model.sheet.SheetMapper.Companion.netDecode
import com.pellavan.android.data.model.sheet.SheetMapper.Companion.netEncode
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.dao.Repository
import app.dao.SyncDao
import app.coroutines.epochMillis as getTimeMillis
import app.coroutines.mergeWith as plusCollection
import app.coroutines.toLowerCaseString
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SheetRepository(context: Context, override val database: SyncDao) : Repository<Sheet> {

    override val collectionId = "sheets"

    override val entityType = EntityType.SHEET

    private val roundRepository = RoundRepository(context, database)

    override fun firestoreDecode(document: DocumentSnapshot): Sheet? =
        document.toObject(NetSheet::class.java)?.let { netDecode(it) }

    /**
     * Yields null when no user is signed in, because the encoded form needs the current uid.
     */
    override fun firestoreEncode(item: Sheet) = Firebase.auth.currentUser?.uid?.let { netEncode(item, it) }

    override suspend fun delete(item: Sheet, parentId: UUID?) {
        // The deletion date and the current uid, which may be null, are applied by deleting and
        // saved like any edit, so the sheet's rounds are written again too.
        insertOrUpdate(item.deleting(Date(), Firebase.auth.currentUser?.uid), parentId)
    }

    override suspend fun getAll(fromDate: Date): List<Sheet> = database.getSheetsSince(fromDate).map { dbDecode(it) }

    /**
     * Throws on every access, so sheet lists have to be read through the parent shoot.
     */
    val allLiveData: LiveData<List<Sheet>> get() = throw IllegalStateException("Sheet must be accessed through parent Shoot")

    override suspend fun getByIDs(ids: Set<UUID>) = database.getSheetsByIds(ids).map { dbDecode(it) }

    fun getSheetWithRoundsLiveData(sheetId: UUID): LiveData<Sheet?> {
        // Uses only the first relation row and emits null when there is none; rounds keep the
        // order of sortedRounds, and each round gets its decoded scores.
        return Transformations.map(database.observeSheetsWithRounds(sheetId)) { dbSheetsWithRounds ->
            dbSheetsWithRounds.firstOrNull()?.let { sheetRelation ->
                val sheet = dbDecode(sheetRelation.sheet)
                sheet.rounds = sheetRelation.sortedRounds.map { roundRelations ->
                    dbDecode(roundRelations.round).apply {
                        scores = roundRelations.scores.map { dbDecode(it) }
                    }
                }
                sheet
            }
        }
    }

    /**
     * Both queries run concurrently inside coroutineScope, so if either one fails the other is
     * cancelled and the exception reaches the caller.
     */
    suspend fun downloadSheets(eventId: UUID): List<Sheet> = coroutineScope {
        val roundsDeferred = async {
            roundRepository.downloadRounds(eventId)
        }
        val sheetsDeferred = async {
            // Bridges the Firestore task callbacks into this coroutine; a failed query resumes it
            // with the exception.
            val querySnapshot = suspendCoroutine<QuerySnapshot> { cont ->
                Firebase.firestore.collection(collectionId).whereEqualTo(
                    "shootId",
                    eventId.toLowerCaseString()
                ).get()
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { exception -> cont.resumeWithException(exception) }
            }
            // Documents that fail to decode are dropped silently rather than failing the download.
            querySnapshot.documents.mapNotNull(::firestoreDecode)
        }

        val rounds = roundsDeferred.await()
        val sheets = sheetsDeferred.await()
        // Rounds are matched to sheets by sheetId; rounds with no matching sheet are discarded,
        // and sheets with no rounds get an empty list. For example, rounds for sheets A, A and B
        // with sheets A and C gives A its two rounds sorted by createdAt and C none.
        val roundsBySheet = rounds.groupBy(Round::sheetId)

        sheets.map {
            it.copy(
                rounds = roundsBySheet[it.id].orEmpty().sortedBy(Round::createdAt)
            )
        }
    }

    override suspend fun insertOrUpdate(item: Sheet, parentId: UUID?) {
        // The new timestamp is applied before encoding, so the stored row and the rounds' parent
        // id both come from the stamped copy.
        val timestampedSheet = item.updating(Date())
        val dbItem = dbEncode(timestampedSheet, parentId)
        // An empty lookup means the row is new; otherwise the existing row is replaced.
        if (database.getSheetsById(timestampedSheet.id).isEmpty()) {
            database.insertSheet(dbItem)
        } else {
            database.updateSheet(dbItem)
        }

        // Insert or update each of the sheet's rounds.
        timestampedSheet.rounds.forEach {
            roundRepository.insertOrUpdate(it, timestampedSheet.id)
        }
    }

    override fun isFirestoreDataTheSame(item: Sheet, otherItem: Sheet): Boolean {
        // Dates are compared as epoch millis rather than Date objects, and a null deletedAt only
        // matches another null.
        return item.createdAt.getTimeMillis() == otherItem.createdAt.getTimeMillis() &&
            item.creatorId == otherItem.creatorId &&
            item.date.getTimeMillis() == otherItem.date.getTimeMillis() &&
            item.deletedAt?.getTimeMillis() == otherItem.deletedAt?.getTimeMillis() &&
            item.deleterIds == otherItem.deleterIds &&
            item.editorIds == otherItem.editorIds &&
            item.id == otherItem.id &&
            item.location == otherItem.location &&
            item.notes == otherItem.notes &&
            item.rounds == otherItem.rounds &&
            item.eventId == otherItem.eventId &&
            item.title == otherItem.title &&
            item.viewerIds == otherItem.viewerIds
    }

    override suspend fun updateChildren(parent: Sheet) {
        // Each stored round gets the parent's editor and viewer ids combined with its own, then is
        // written back under the parent's id.
        roundRepository.getByParentId(parent.id)
            .map {
                it.copy(
                    editorIds = parent.editorIds.plusCollection(it.editorIds),
                    viewerIds = parent.viewerIds.plusCollection(it.viewerIds)
                )
            }
            .forEach {
                roundRepository.insertOrUpdate(it, parent.id)
            }
    }

    override fun merge(newerItem: Sheet, olderItem: Sheet, isSoftDelete: Boolean): Sheet {
        // Fields of the newer item win, except that a missing deletedAt falls back to the older
        // one, deleter ids go through mergeDeleterIds, and editor and viewer ids are combined from
        // both.
        return newerItem.copy(
            deletedAt = newerItem.deletedAt ?: olderItem.deletedAt,
            deleterIds = mergeDeleterIds(newerItem.deleterIds, olderItem.deleterIds, isSoftDelete),
            editorIds = olderItem.editorIds.plusCollection(newerItem.editorIds),
            viewerIds = olderItem.viewerIds.plusCollection(newerItem.viewerIds)
        )
    }

    suspend fun getByParentId(parentId: UUID): List<Sheet> {
        return database.getSheetsByEvent(parentId).map {
            dbDecode(it)
        }
    }

    companion object {
        /** The mapping behind getSheetWithRoundsLiveData, for the Java mapper RowMapper (kind 18). */
        @JvmStatic
        fun decodeSheets(dbSheetsWithRounds: List<DbSheetWithRounds>): Sheet? =
            dbSheetsWithRounds.firstOrNull()?.let { sheetRelation ->
                val sheet = dbDecode(sheetRelation.sheet)
                // The decoded sheet is changed in place by assigning its rounds, not copied.
                sheet.rounds = sheetRelation.sortedRounds.map { roundRelations ->
                    dbDecode(roundRelations.round).apply {
                        scores = roundRelations.scores.map { dbDecode(it) }
                    }
                }
                sheet
            }
    }
}
