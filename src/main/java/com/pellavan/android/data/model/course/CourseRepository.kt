/*
 * Moves courses between the local SyncDao store and the Firestore "courses" collection, converting
 * each form through CourseMapper. Local reads decode DbCourse rows into Course values. Writes
 * stamp the course with the current time, then insert or update depending on whether a row with
 * that id exists. Deletes go through the same write path as soft deletes. The merge and comparison
 * overrides let the Repository contract combine and compare two copies of one course.
 */
package com.pellavan.android.data.model.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.coroutines.epochMillis as getTimeMillis
import app.coroutines.mergeWith as plusCollection
import app.coroutines.toLowerCaseString
import app.dao.Repository
import app.dao.SyncDao
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.android.gms.tasks.TaskExecutors
import com.pellavan.android.data.EntityType
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.util.Date
import java.util.UUID

class CourseRepository(override val database: SyncDao) : Repository<Course> {
    override val collectionId: String
        get() = "courses"
    override val entityType: EntityType
        get() = EntityType.COURSE

    override fun firestoreEncode(item: Course): Any? {
        // With no signed-in user this returns null and nothing is encoded, since the encoding
        // needs the user id.
        val userId = Firebase.auth.currentUser?.uid ?: return null
        return CourseMapper.Companion.netEncode(item, userId)
    }

    override fun firestoreDecode(document: DocumentSnapshot): Course? {
        val netCourse = document.toObject(NetCourse::class.java) ?: return null
        return CourseMapper.Companion.netDecode(netCourse)
    }

    /**
     * Only the listed fields count. deletedAt is compared by its millisecond value, so two null
     * dates are equal and two Date objects for the same instant are equal.
     */
    override fun isFirestoreDataTheSame(item: Course, otherItem: Course): Boolean {
        return item.id == otherItem.id
                && item.creatorId == otherItem.creatorId
                && item.deletedAt?.getTimeMillis() == otherItem.deletedAt?.getTimeMillis()
                && item.deleterIds == otherItem.deleterIds
                && item.editorIds == otherItem.editorIds
                && item.name == otherItem.name
                && item.shots == otherItem.shots
                && item.viewerIds == otherItem.viewerIds
    }

    /**
     * Fields not listed come from the newer item. A deletion time survives if either copy has one:
     * with older deletedAt set and newer null, the result keeps the older date. Editor and viewer
     * ids are combined with plusCollection, older list first.
     */
    override fun merge(newerItem: Course, olderItem: Course, deleterIdsMerge: Boolean): Course {
        return newerItem.copy(
            deletedAt = newerItem.deletedAt ?: olderItem.deletedAt,
            deleterIds = mergeDeleterIds(newerItem.deleterIds, olderItem.deleterIds, deleterIdsMerge),
            editorIds = olderItem.editorIds.plusCollection(newerItem.editorIds),
            viewerIds = olderItem.viewerIds.plusCollection(newerItem.viewerIds)
        )
    }

    /**
     * Reads through getCoursesForEvent and returns an empty list when no row matches.
     */
    suspend fun getById(id: UUID): List<Course> {
        return database.getCoursesForEvent(id)
            .map { CourseMapper.Companion.dbDecode(it) }
    }

    override suspend fun getByIDs(ids: Set<UUID>): List<Course> {
        return database.getCoursesByIds(ids)
            .map { CourseMapper.Companion.dbDecode(it) }
    }

    /**
     * Each read of this property wraps the DAO stream in a new mapped LiveData.
     */
    val allLiveData: LiveData<List<Course>>
        get() = Transformations.map(database.observeCourses()) { dbCourses ->
            dbCourses.map { CourseMapper.Companion.dbDecode(it) }
        }

    override suspend fun getAll(since: Date): List<Course> {
        return database.getCoursesSince(since)
            .map { CourseMapper.Companion.dbDecode(it) }
    }

    override suspend fun insertOrUpdate(model: Course, uuid: UUID?) {
        // The copy is stamped with the current time before encoding, so the stored row carries the
        // write time.
        val updatedModel = model.updating(Date())
        val dbModel = CourseMapper.Companion.dbEncode(updatedModel, uuid)
        // A course with no existing row is inserted; otherwise the row is updated.
        val dbCourses = database.getCoursesForEvent(updatedModel.id)
        if (dbCourses.isEmpty()) {
            database.insertCourse(dbModel)
        } else {
            database.updateCourse(dbModel)
        }
    }

    /**
     * Courses have nothing extra to update here.
     */
    override suspend fun updateChildren(model: Course) {
    }

    suspend fun downloadCourse(id: UUID): Course? {
        // Suspends until the Firestore get finishes. Listeners run on the main thread, and a
        // failure is rethrown in the caller. The document key is the lowercase UUID string.
        val snapshot = suspendCoroutine<DocumentSnapshot> { cont ->
            Firebase.firestore.collection(collectionId)
                .document(id.toLowerCaseString())
                .get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { cont.resume(it) }
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) { exception -> cont.resumeWithException(exception) }
        }

        return firestoreDecode(snapshot)
    }

    /**
     * Soft delete: the course is rewritten with a deletion date and the current user id, which may
     * be null.
     */
    override suspend fun delete(model: Course, uuid: UUID?) {
        insertOrUpdate(
            model.deleting(Date(), Firebase.auth.currentUser?.uid),
            uuid
        )
    }

    companion object {
        /** The mapping behind allLiveData, for the Java mapper TaskMapper (kind 23). */
        @JvmStatic
        fun decodeCourses(dbCourses: List<DbCourse>): List<Course> =
            dbCourses.map { CourseMapper.Companion.dbDecode(it) }
    }
}
