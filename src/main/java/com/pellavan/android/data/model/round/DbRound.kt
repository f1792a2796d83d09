/*
 * Immutable round record keyed by UUIDs with java.util.Date timestamps.
 */
package com.pellavan.android.data.model.round

import java.util.Date
import java.util.UUID

/**
 * Editor, viewer and deleter ids each sit in one String rather than a list.
 */
data class DbRound(
    val id: UUID,
    val courseId: UUID?,
    val courseName: String?,
    val createdAt: Date,
    val creatorId: String?,
    val date: Date?,
    val deletedAt: Date?,
    val deleterIds: String?,
    val discipline: String,
    val editorIds: String,
    val parentId: UUID?,
    val sheetId: UUID,
    val shootId: UUID,
    val updatedAt: Date,
    val viewerIds: String
)
