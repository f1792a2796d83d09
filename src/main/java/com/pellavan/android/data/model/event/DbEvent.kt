/*
 * Immutable event record keyed by a UUID, with Date timestamps.
 */
package com.pellavan.android.data.model.event

import java.util.Date
import java.util.UUID

/**
 * Generated equality compares all twelve fields, including updatedAt.
 */
data class DbEvent(
    val id: UUID,
    val creatorId: String?,
    val date: Date,
    val deletedAt: Date?,
    val deleterIds: String?,
    val editorIds: String,
    val location: String,
    val notes: String,
    val shortId: String?,
    val title: String,
    val updatedAt: Date,
    val viewerIds: String
)
