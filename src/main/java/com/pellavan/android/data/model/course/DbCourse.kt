package com.pellavan.android.data.model.course

import java.util.Date
import java.util.UUID

/**
 * Database representation of a course
 *
 * Includes bookkeeping fields
 */
data class DbCourse(
    val id: UUID,
    val creatorId: String?,
    val deletedAt: Date?,
    val deleterIds: String?,
    val editorIds: String,
    val name: String,
    val shots: String,
    val updatedAt: Date,
    val viewerIds: String
)
