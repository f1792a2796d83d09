/*
 * Keeps events in the local SyncDao and in the "shoots" Firestore collection, and builds each
 * event with its sheets, rounds and scores from nested database rows. Local writes go through
 * insertOrUpdate, which saves a stamped copy of the event and then saves each attached sheet
 * through the owned SheetRepository, using the event's id as the parent. Network reads suspend on
 * Firestore tasks and decode through NetEvent and EventMapper. Deleting an event is a soft delete:
 * the event is written again with deletion data rather than removed.
 */
package com.pellavan.android.data.model.event

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.dao.Repository
import app.dao.SyncDao
import app.coroutines.epochMillis as getTimeMillis
import app.coroutines.toLowerCaseString
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.pellavan.android.data.EntityType
import com.pellavan.android.data.model.round.RoundMapper
import com.pellavan.android.data.model.score.ScoreMapper
import com.pellavan.android.data.model.sheet.SheetMapper
import com.pellavan.android.data.model.sheet.SheetRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class EventRepository(context: Context, override val database: SyncDao) : Repository<Event> {
    override val collectionId = "shoots"
    override val entityType = EntityType.EVENT

    /**
     * Shares this repository's database; it is used for writing child sheets, downloading sheets
     * and passing access lists to sheets.
     */
    val sheetRepository = SheetRepository(context, database)

    override suspend fun insertOrUpdate(event: Event, updaterId: UUID?)
    {
        // The stamped copy, not the argument, is encoded and saved, and its id is used for both
        // the existence lookup and the sheets' parent.
        val toUpdate = event.updating(Date())
        val dbEvent = EventMapper.Companion.dbEncode(toUpdate, updaterId)
        // An empty lookup result for this single id means the row is new, so it is inserted;
        // otherwise it is updated.
        val exists = database.getEventsByIds(setOf(toUpdate.id)).isNotEmpty()
        if (!exists) {
            database.insertEvent(dbEvent)
        } else {
            database.updateEvent(dbEvent)
        }
        // Sheets are saved after the event row, so each one is written under an event id that
        // already exists locally.
        if (toUpdate.sheets.isNotEmpty()) {
            toUpdate.sheets.forEach {
                sheetRepository.insertOrUpdate(it, toUpdate.id)
            }
        }
    }

    override suspend fun delete(event: Event, deleterId: UUID?) {
        // No row is removed here. The deleted copy records the signed-in user's uid, which is null
        // when nobody is signed in.
        insertOrUpdate(event.deleting(Date(), Firebase.auth.currentUser?.uid), deleterId)
    }

    fun getAllLiveData(): LiveData<List<Event>> {
        // Emits a newly decoded list each time the observed event rows change.
        return database.observeEvents().map { dbEvents ->
            dbEvents.map { EventMapper.Companion.dbDecode(it) }
        }
    }

    override suspend fun getAll(beforeDate: Date): List<Event> {
        return database.getEventsSince(beforeDate).map { EventMapper.Companion.dbDecode(it) }
    }

    // Sheets and the event itself are downloaded in parallel.
    suspend fun downloadEvent(eventId: UUID): Event? = coroutineScope {
        val deferredSheets = async {
            sheetRepository.downloadSheets(eventId)
        }
        val deferredEvent = async {
            // Bridges the Firestore task callbacks into a suspend call. A failure is rethrown from
            // await, which also cancels the sibling sheet download inside coroutineScope.
            val snapshot = suspendCoroutine<DocumentSnapshot> { cont ->
                Firebase.firestore.collection(collectionId)
                    .document(eventId.toLowerCaseString())
                    .get()
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { exception -> cont.resumeWithException(exception) }
            }
            firestoreDecode(snapshot)
        }
        // If the event document does not decode, the downloaded sheets are dropped and the result
        // is null.
        val dlSheets = deferredSheets.await()
        deferredEvent.await()?.copy(
            sheets = dlSheets
        )
    }

    override suspend fun getByIDs(ids: Set<UUID>): List<Event> {
        return database.getEventsByIds(ids).map { EventMapper.Companion.dbDecode(it) }
    }

    override fun firestoreEncode(item: Event): Any? {
        // Returns null when no user is signed in, because netEncode needs a uid.
        return Firebase.auth.currentUser?.uid?.let { EventMapper.Companion.netEncode(item, it) }
    }

    override fun firestoreDecode(document: DocumentSnapshot): Event? {
        return document.toObject(NetEvent::class.java)?.let { EventMapper.Companion.netDecode(it) }
    }

    // Only six-character short ids are looked up; newest events come first.
    suspend fun searchByShortId(shortId: String): List<Event> {
        // For example, "AB12C" has five characters, so it returns an empty list without any
        // network call.
        if (shortId.length != 6) return emptyList()
        val snapshot = suspendCoroutine<QuerySnapshot> { cont ->
            Firebase.firestore.collection(collectionId).whereEqualTo("shortId", shortId).get()
                .addOnSuccessListener { cont.resume(it) }
                .addOnFailureListener { exception -> cont.resumeWithException(exception) }
        }
        val decodedResults = ArrayList<Event>()
        // Documents that fail toObject or netDecode are skipped silently rather than ending the
        // search.
        snapshot.documents.forEach { document ->
            document.toObject(NetEvent::class.java)?.let { netEvent ->
                EventMapper.Companion.netDecode(netEvent)?.let { item ->
                    decodedResults.add(item)
                }
            }
        }
        decodedResults.sortByDescending { it.date }
        return decodedResults
    }

    /**
     * Fields come from the newer item. The deletion time falls back to the older one, so if the
     * newer copy has a null deletedAt and the older copy has one set, the older value is kept and
     * the deletion is not lost. Editor and viewer ids are joined with plus, older first.
     */
    override fun merge(newerItem: Event, olderItem: Event, toServer: Boolean): Event {
        return newerItem.copy(
            deletedAt = (newerItem.deletedAt ?: olderItem.deletedAt),
            deleterIds = mergeDeleterIds(newerItem.deleterIds, olderItem.deleterIds, toServer),
            editorIds = (olderItem.editorIds + newerItem.editorIds),
            viewerIds = (olderItem.viewerIds + newerItem.viewerIds)
        )
    }

    override fun isFirestoreDataTheSame(item: Event, otherItem: Event): Boolean {
        // Dates are compared by millisecond value. Sheets are not compared, so two events that
        // differ only in their sheets count as the same.
        return item.creatorId == otherItem.creatorId
                && item.date.getTimeMillis() == otherItem.date.getTimeMillis()
                && item.deletedAt?.getTimeMillis() == otherItem.deletedAt?.getTimeMillis()
                && item.deleterIds == otherItem.deleterIds
                && item.editorIds == otherItem.editorIds
                && item.id == otherItem.id
                && item.location == otherItem.location
                && item.notes == otherItem.notes
                && item.shortId == otherItem.shortId
                && item.title == otherItem.title
                && item.viewerIds == otherItem.viewerIds
    }

    // Passes the event's editors and viewers on to its sheets.
    override suspend fun updateChildren(event: Event) {
        // Each sheet is written again through insertOrUpdate, which stamps it as updated even when
        // its lists do not change.
        val sheets = sheetRepository.getByParentId(event.id)
        sheets.forEach {
            sheetRepository.insertOrUpdate(
                it.copy(
                    editorIds = (event.editorIds + it.editorIds),
                    viewerIds = (event.viewerIds + it.viewerIds)
                ),
                event.id
            )
        }
    }

    fun getEventWithSheetsLiveData(eventId: UUID): LiveData<Event?> {
        // Only the first row of the observed result is used; the emitted value is null when there
        // is none.
        return database.observeEventsWithSheets(eventId).map { dbEventsWithSheets ->
            dbEventsWithSheets.firstOrNull()?.let { dbDecode(it) }
        }
    }

    suspend fun getEventWithSheetsById(id: UUID): Event? {
        return database.getEventWithSheetsById(id).firstOrNull()?.let { dbDecode(it) }
    }

    /**
     * Decodes the event and then assigns decoded children onto it in place. Rounds come in
     * sortedRounds order, and sheets are ordered by createdAt, oldest first.
     */
    private fun dbDecode(dbEventWithSheets: DbEventWithSheets): Event {
        return EventMapper.Companion.dbDecode(dbEventWithSheets.event)
            .apply {
                sheets = dbEventWithSheets.sheets.map { dbSheetWithRounds ->
                    SheetMapper.Companion.dbDecode(dbSheetWithRounds.sheet).apply {
                        rounds = dbSheetWithRounds.sortedRounds.map { dbRoundWithScores ->
                            RoundMapper.Companion.dbDecode(dbRoundWithScores.round).apply {
                                scores = dbRoundWithScores.scores.map {
                                    ScoreMapper.Companion.dbDecode(it)
                                }
                            }
                        }
                    }
                }.sortedBy { it.createdAt }
            }
    }

    /**
     * These members are static for Java callers. firstEventWithSheets can call the private
     * dbDecode because a companion object shares its class's private scope.
     */
    companion object {
        /** The mapping behind getAllLiveData, for the Java mapper RowMapper (kind 17). */
        @JvmStatic
        fun decodeEvents(dbEvents: List<DbEvent>): List<Event> =
            dbEvents.map { EventMapper.Companion.dbDecode(it) }

        /** The mapping behind getEventWithSheetsLiveData, for DispatchingCallback (selector 20). */
        @JvmStatic
        fun firstEventWithSheets(repository: EventRepository, dbEventsWithSheets: List<DbEventWithSheets>): Event? =
            dbEventsWithSheets.firstOrNull()?.let { repository.dbDecode(it) }
    }
}
