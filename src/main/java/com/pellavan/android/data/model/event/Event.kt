/*
 * Holds an event as a parcelable, syncable, ownable record that owns a list of sheets. Most
 * changes return a copy and pass the same change on to every sheet; addOrUpdate instead reassigns
 * the sheets property in place. nextRound starts from the newest round across all sheets, and the
 * companion object derives a short code from an event id.
 */
package com.pellavan.android.data.model.event

import android.os.Parcelable
import android.util.Base64
import com.pellavan.android.data.model.discipline.Discipline
import com.pellavan.android.data.model.round.Round
import com.pellavan.android.data.model.sheet.Sheet
import app.dao.Ownable
import app.dao.Syncable
import kotlinx.parcelize.Parcelize
import app.coroutines.toLowerCaseString
import java.security.MessageDigest
import java.util.Date
import java.util.Locale
import java.util.UUID

@Parcelize
data class Event(
    override val id: UUID,
    override val creatorId: String?,
    var date: Date,
    override var deletedAt: Date?,
    val deleterIds: List<String>,
    override val editorIds: List<String>,
    var location: String,
    var notes: String,
    var sheets: List<Sheet>,
    val shortId: String,
    var title: String,
    override val updatedAt: Date,
    val viewerIds: List<String>,
): Parcelable, Syncable, Ownable {

    /**
     * Edits a mutable copy of the list and then reassigns sheets. A sheet with a matching id keeps
     * its position and is replaced; a sheet with a new id is appended at the end.
     */
    fun addOrUpdate(sheet: Sheet) {
        val indexSheet = sheets.toMutableList()
        val existingIndex = indexSheet.indexOfFirst { it.id == sheet.id }

        if (existingIndex >= 0) {
            indexSheet[existingIndex] = sheet
        } else {
            indexSheet.add(sheet)
        }

        sheets = indexSheet
    }

    fun addingEditor(userId: String): Event = copy(
        sheets = sheets.map { it.addingEditor(userId) },
        editorIds = editorIds + userId
    )

    fun addingViewer(userId: String): Event = copy(
        sheets = sheets.map { it.addingViewer(userId) },
        viewerIds = viewerIds + userId
    )

    /**
     * deletedAt is set only when there is no creator or the editor is the creator. Any non-null
     * editor is appended to deleterIds, even if it is already there. Sheets always receive the
     * deletion.
     */
    fun deleting(deletedAt: Date, editorId: String?): Event {
        var event = copy()
        if (creatorId == null || editorId == creatorId) {
            event = event.copy(deletedAt = deletedAt)
        }
        if (editorId != null) {
            event = event.copy(deleterIds = deleterIds + editorId)
        }
        return event.copy(sheets = sheets.map { it.deleting(deletedAt, editorId) })
    }

    /**
     * Picks the round with the latest createdAt across all sheets and lets its sheet build the
     * next round. If there are no rounds, or no sheet matches, it builds a fresh Round that reuses
     * the course of the latest round (null when none) and this event's ids.
     */
    fun nextRound(discipline: Discipline): Round {
        val mostRecentRound = sheets
            .flatMap { it.rounds }
            .maxByOrNull { it.createdAt }
        val lastSheet = sheets.find { it.id == mostRecentRound?.sheetId }
        return lastSheet?.nextRound(discipline) ?: Round(
            UUID.randomUUID(),
            mostRecentRound?.courseId,
            mostRecentRound?.courseName,
            Date(),
            null,
            date,
            null,
            deleterIds,
            discipline,
            editorIds,
            emptyList(),
            lastSheet?.id ?: UUID.randomUUID(),
            id,
            Date(),
            viewerIds
        )
    }

    fun removingDeleter(userId: String): Event = copy(
        deleterIds = deleterIds.filter { it != userId },
        sheets = sheets.map { it.removingDeleter(userId) }
    )

    fun updating(updatedAt: Date): Event = copy(updatedAt = updatedAt)

    companion object {
        const val shortIdLength = 6

        private val ignoredBase64Chars = setOf('0', 'O', 'o', '1', 'I', 'i', '+', '/')

        // Salted SHA-1 of the id, Base64-encoded, without look-alike characters, cut to a short lowercase code
        fun shortId(id: UUID): String {
            val bytes = (id.toLowerCaseString() + "MzQ1VfnLYt").toByteArray(Charsets.UTF_8)
            val base64 = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes), Base64.DEFAULT)
            // The look-alike characters are removed before take, and the uppercase ones are among
            // them. This keeps the lowercased code free of o and i. Locale.US keeps the
            // lowercasing independent of the device locale.
            val base64Trimmed = base64
                .filterNot { ignoredBase64Chars.contains(it) }
                .take(shortIdLength)
                .lowercase(Locale.US)

            return base64Trimmed
        }
    }
}
