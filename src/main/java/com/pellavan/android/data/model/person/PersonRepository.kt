/*
 * Keeps Person records in a local SyncDao and converts them to and from documents in the Firestore
 * "people" collection, fulfilling the Repository contract used for syncing. Writes go through
 * insertOrUpdate, which stamps the item and chooses insert or update by checking for an existing
 * row. Deletion reuses that path with a deletion stamp, so the row is kept rather than removed.
 * Reads decode rows through PersonMapper, and merging keeps the newer item's fields while
 * combining access lists from both versions.
 */
package com.pellavan.android.data.model.person

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.preference.PreferenceManager
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.pellavan.android.data.EntityType
import app.dao.Repository
import app.dao.SyncDao
import app.coroutines.epochMillis as getTimeMillis
import app.coroutines.mergeWith as plusCollection
import app.coroutines.toLowerCaseString
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.util.Date
import java.util.UUID

internal class PersonRepository(
    context: Context,
    override val database: SyncDao,
) : Repository<Person> {

    override val collectionId = "people"

    override val entityType = EntityType.PERSON

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The update timestamp is applied before encoding, so the stored row carries the write time.
     * The existence check queries getPersonsForEvent with the person's own id: an empty result
     * inserts, and one or more rows update.
     */
    override suspend fun insertOrUpdate(item: Person, userId: UUID?) {
        val updatedPerson = item.updating(Date())
        val timeStampedDbPerson = PersonMapper.Companion.dbEncode(updatedPerson, userId)

        if (database.getPersonsForEvent(updatedPerson.id).isEmpty()) {
            database.insertPerson(timeStampedDbPerson)
        } else {
            database.updatePerson(timeStampedDbPerson)
        }
    }

    override fun firestoreEncode(item: Person): Any? {
        return PersonMapper.Companion.netEncode(
            item,
            Firebase.auth.currentUser?.uid ?: return null
        )
    }

    /**
     * Yields null when the snapshot cannot be converted to NetPerson, for example a document that
     * does not exist.
     */
    override fun firestoreDecode(document: DocumentSnapshot): Person? =
        document.toObject(NetPerson::class.java)?.let { PersonMapper.Companion.netDecode(it) }

    /**
     * Every field not listed here comes from newerItem. deletedAt falls back to the older value,
     * so a deletion recorded in either version survives the merge. The deleter lists are combined
     * through mergeDeleterIds, which also receives userIsDeleter.
     */
    override fun merge(newerItem: Person, olderItem: Person, userIsDeleter: Boolean): Person {
        return newerItem.copy(
            deletedAt = newerItem.deletedAt ?: olderItem.deletedAt,
            // editors and viewers from both versions are combined
            editorIds = olderItem.editorIds.plusCollection(newerItem.editorIds),
            viewerIds = olderItem.viewerIds.plusCollection(newerItem.viewerIds),
            deleterIds = mergeDeleterIds(
                newerItem.deleterIds,
                olderItem.deleterIds,
                userIsDeleter
            ),
        )
    }

    /**
     * Dates are compared by epoch millis rather than as Date objects, so two instances holding the
     * same instant count as equal; any Person field not listed here is ignored.
     */
    override fun isFirestoreDataTheSame(item: Person, otherItem: Person): Boolean {
        return item.id == otherItem.id &&
                item.ataId == otherItem.ataId &&
                item.cpsaId == otherItem.cpsaId &&
                item.creatorId == otherItem.creatorId &&
                item.deletedAt?.getTimeMillis() == otherItem.deletedAt?.getTimeMillis() &&
                item.deleterIds == otherItem.deleterIds &&
                item.editorIds == otherItem.editorIds &&
                item.email == otherItem.email &&
                item.firstName == otherItem.firstName &&
                item.isClubMember == otherItem.isClubMember &&
                item.lastName == otherItem.lastName &&
                item.nssaNscaId == otherItem.nssaNscaId &&
                item.otherId == otherItem.otherId &&
                item.phone == otherItem.phone &&
                item.usactlId == otherItem.usactlId &&
                item.viewerIds == otherItem.viewerIds
    }

    override suspend fun delete(item: Person, userId: UUID?) {
        // Soft delete: the person is stamped with the current time and the signed-in uid, which
        // may be null, then stored like any edit so the deletion can sync.
        insertOrUpdate(
            item = item.deleting(Date(), Firebase.auth.currentUser?.uid),
            userId = userId
        )
    }

    override suspend fun updateChildren(item: Person) {
        // a person has no children to update
    }

    /** Counts the people not deleted by the signed-in user. */
    suspend fun getNumberOfPeople(): Int {
        var people = database.getAllPersons().map { PersonMapper.Companion.dbDecode(it) }
        val userId = Firebase.auth.currentUser?.uid
        // When signed out, no filter applies and every stored row is counted.
        if (userId != null) {
            people = people.filterNot { it.deleterIds.contains(userId) }
        }
        return people.size
    }

    /** Sort order follows the "first then last" preference. */
    fun getAllLiveData(): LiveData<List<Person>> {
        // The preference is read once per call, so an already returned LiveData keeps its order if
        // the setting changes later; an unset key gives order 0.
        val sortOrder = if (sharedPreferences.getBoolean("com.pellavan.android.IS_SORT_BY_FIRST_THEN_LAST_ENABLED", false)) 1 else 0
        return Transformations.map(database.observePersons(sortOrder)) { dbPeople ->
            dbPeople.map { PersonMapper.Companion.dbDecode(it) }
        }
    }

    override suspend fun getAll(since: Date): List<Person> =
        database.getPersonsSince(since).map { PersonMapper.Companion.dbDecode(it) }


    override suspend fun getByIDs(ids: Set<UUID>): List<Person> =
        database.getPersonsByIds(uuids = ids).map { PersonMapper.Companion.dbDecode(it) }

    /**
     * Returns a list, which is empty when no row has this id.
     */
    suspend fun getById(id: UUID): List<Person> =
        database.getPersonsForEvent(uuid = id).map { PersonMapper.Companion.dbDecode(it) }

    /**
     * Suspends until the Firestore get completes, and a failure is rethrown at this call. The
     * document is addressed by the lowercase string form of the UUID, and a document that cannot
     * be decoded yields null.
     */
    suspend fun downloadPerson(id: UUID): Person? = firestoreDecode(suspendCoroutine<DocumentSnapshot> { continuation ->
        Firebase.firestore
            .collection(collectionId)
            .document(id.toLowerCaseString())
            .get()
            .addOnSuccessListener {
                continuation.resume(it)
            }.addOnFailureListener {
                continuation.resumeWithException(it)
            }
    })

    companion object {
        /** The mapping behind getAllLiveData, for the Java mapper TaskMapper (kind 24). */
        @JvmStatic
        fun decodeDbPeople(dbPeople: List<DbPerson>): List<Person> =
            dbPeople.map { PersonMapper.Companion.dbDecode(it) }
    }
}
