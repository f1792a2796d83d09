/*
 * Holds a course as a parcelable data class whose modifier methods each return a new copy, so
 * callers must keep the returned instance.
 */
package com.pellavan.android.data.model.course

import android.os.Parcelable
import com.pellavan.android.data.model.shot.Shot
import app.dao.Ownable
import app.dao.Syncable
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.UUID

@Parcelize
data class Course(
    override val id: UUID,
    override val creatorId: String?,
    override var deletedAt: Date?,
    val deleterIds: List<String>,
    override val editorIds: List<String>,
    val name: String,
    val shots: List<Shot>,
    override val updatedAt: Date,
    val viewerIds: List<String>
) : Parcelable, Syncable, Ownable {

    /**
     * List plus does not check for duplicates, so adding an id already present stores it twice.
     */
    fun addingEditor(userId: String) =
        copy(editorIds = editorIds + userId)

    fun addingViewer(userId: String) =
        copy(viewerIds = viewerIds + userId)

    // The deletion date is only set when there is no creator or the creator deletes;
    // any given deleter is recorded either way.
    fun deleting(deletedAt: Date, deleterId: String?) = copy()
        .let { if (creatorId == null || deleterId == creatorId) it.copy(deletedAt = deletedAt) else it }
        .let { if (deleterId != null) it.copy(deleterIds = deleterIds + deleterId) else it }

    /**
     * Counts distinct station values across shots; shots at stations A, A and B give 2.
     */
    val numberOfStations get() = shots.map(Shot::station).distinct().size

    /**
     * Drops every occurrence of the id, including duplicates left by repeated deletions.
     */
    fun removingDeleter(userId: String) =
        copy(deleterIds = deleterIds.filterNot { it == userId })

    fun updating(updatedAt: Date) = copy(updatedAt = updatedAt)
}
