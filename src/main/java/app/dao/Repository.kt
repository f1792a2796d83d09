/*
 * Keeps one entity type in step between a local store and a Firestore collection.
 * syncLocalWithRemote checks the network and login first. It then fetches remote documents changed
 * since the stored server time and local entities changed since the stored local time. Both
 * versions of each id are merged inside one Firestore transaction, and the result is applied
 * locally. Implementers supply the fetching, encoding, merging and local persistence, and both
 * sync times live in the default shared preferences.
 */
package app.dao

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.coroutines.toLowerCaseString
import app.util.NetworkUtils
import app.util.getLastSyncTimeKey
import com.google.firebase.Timestamp
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.pellavan.android.data.EntityType
import java.util.Date
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

interface Repository<T : Syncable> {
    val entityType: EntityType
    val collectionId: String
    val database: SyncDao
    suspend fun getAll(since: Date): List<T>
    suspend fun updateChildren(entity: T)
    fun isFirestoreDataTheSame(a: T, b: T): Boolean
    /**
     * The local user's id follows the newer list while the rest of the older list is kept, but
     * only when keepOlder is set and a user is signed in. For example, newer [a,u], older [b] and
     * user u give [b,u]. Otherwise the newer list is returned unchanged.
     */
    fun mergeDeleterIds(newerDeleterIds: List<String>, olderDeleterIds: List<String>, keepOlder: Boolean): List<String> {
        val localDeleterId = Firebase.auth.currentUser?.uid
        return if (keepOlder && localDeleterId != null) {
            if (newerDeleterIds.contains(localDeleterId))
                (olderDeleterIds + localDeleterId).distinct()
            else
                olderDeleterIds.filterNot { it == localDeleterId }.distinct()
        } else {
            newerDeleterIds
        }
    }
    fun merge(newer: T, older: T, keepOlder: Boolean): T

    fun firestoreEncode(entity: T): Any?
    fun firestoreDecode(document: DocumentSnapshot): T?
    fun stageWrite(entity: T, transaction: Transaction) {
        firestoreEncode(entity)?.let { data ->

            val docRef = Firebase.firestore.collection(collectionId).document(entity.id.toLowerCaseString())

            transaction.set(docRef, data, SetOptions.merge())
        }
    }

    suspend fun insertOrUpdate(entity: T, parentId: UUID?)

    suspend fun delete(entity: T, parentId: UUID?)

    /**
     * Returns null only when both are null. For example, (5, null) gives 5 and (5, 9) gives 9.
     */
    fun maxOrNil(a: Long?, b: Long?): Long? =
        if (a != null)
            if (b != null)
                a.coerceAtLeast(b)
            else
                a
        else b

    suspend fun syncLocalWithRemote(context: Context) {
        if (!NetworkUtils.isNetworkAvailable(context))
            throw NetworkUnavailableException()

        if (Firebase.auth.currentUser == null)
            throw NotLoggedInException()

        val (remoteById, remoteSyncTime) = getAllRemote(context)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A stored value below zero counts as missing
        val lastLocalSyncTime = sharedPreferences.getLastSyncTimeKey(entityType, true)
            ?.let { sharedPreferences.getLong(it, -1L) }
            ?.takeIf { it >= 0L } ?: 0L
        // With no stored local time, epoch 0 is passed.
        val local = getAll(Date(lastLocalSyncTime))
        val localById = local.associateBy { it.id }
        val remoteAndLocalIds: Set<UUID> = remoteById.keys union localById.keys

        // Local copies are reloaded for every id in the union, so a remotely changed entity is
        // still matched with its unchanged local copy.
        val remoteAndLocalById = getByIDs(remoteAndLocalIds).associateBy { it.id }

        // The transaction result resumes the coroutine. A failure is rethrown, so nothing is
        // applied locally and no sync time is saved.
        val remoteAndLocal = suspendCoroutine<List<T>> { continuation ->
            Firebase.firestore.runTransaction { transaction ->
                // Merges both versions of each entity and writes changed ones back to Firestore
                remoteAndLocalIds.mapNotNull { id ->
                    val remoteEntity = remoteById[id]
                    val localEntity = remoteAndLocalById[id]
                    // With both versions present, the remote one is passed as newer with keepOlder
                    // false, and it is written back only if merging changed it. A local-only
                    // entity is always written, and a remote-only one is kept as is. Ids found in
                    // neither map are dropped by mapNotNull.
                    when {
                        remoteEntity != null && localEntity != null -> {
                            val merged = merge(remoteEntity, localEntity, false)
                            if (!isFirestoreDataTheSame(merged, remoteEntity))
                                stageWrite(merged, transaction)
                            merged
                        }
                        localEntity != null -> {
                            stageWrite(localEntity, transaction)
                            localEntity
                        }
                        else -> remoteEntity
                    }
                }
            }
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }

        // Entities with deletedAt set are deleted locally, and all others are upserted and their
        // children updated, each with a null parentId.
        remoteAndLocal.forEach { entity ->
            if (entity.deletedAt != null) {
                delete(entity, null)
            } else {
                insertOrUpdate(entity, null)
                updateChildren(entity)
            }
        }

        // commit = true writes synchronously before this function returns. The server time is
        // stored only now, so remote changes that were not applied are fetched again next time.
        sharedPreferences.edit(commit = true) {
            putLong(sharedPreferences.getLastSyncTimeKey(entityType, true), Date().time)
            remoteSyncTime?.let { putLong(sharedPreferences.getLastSyncTimeKey(entityType, false), it) }
        }
    }

    /** The remote documents by id, and the newest server time among them (or the stored one). */
    suspend fun getAllRemote(context: Context): Pair<Map<UUID, T>, Long?> {
        val userId = Firebase.auth.currentUser?.uid ?: throw NotLoggedInException()

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A stored value below zero counts as missing
        var lastSyncTime: Long? = sharedPreferences.getLastSyncTimeKey(entityType, false)
            ?.let { sharedPreferences.getLong(it, -1L) }
            ?.takeIf { it >= 0L }

        // Only documents whose viewerIds include the user are fetched. With a stored time, only
        // those with updatedAtServer strictly after it are fetched.
        val query = Firebase.firestore.collection(collectionId)
            .whereArrayContains("viewerIds", userId).let {
                lastSyncTime?.let { lastSyncTimeNotNil ->
                    it.whereGreaterThan("updatedAtServer", Date(lastSyncTimeNotNil))
                } ?: it
            }

        val docs = suspendCoroutine<QuerySnapshot> { continuation ->
            query.get()
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }

        val docIdsById: MutableMap<UUID, T> = mutableMapOf()

        for (doc in docs.documents) {
            // Documents that fail to decode are skipped and do not advance the sync time.
            val processedDoc = firestoreDecode(doc) ?: continue
            docIdsById[processedDoc.id] = processedDoc
            (doc.data?.get("updatedAtServer") as? Timestamp)?.let {
                lastSyncTime = maxOrNil(lastSyncTime, it.toDate().time)
            }
        }

        return docIdsById to lastSyncTime
    }

    suspend fun getByIDs(ids: Set<UUID>): List<T>
}
