/*
 * Room row for one sheet, keyed and indexed by its UUID, with shootId also indexed. Editor, viewer
 * and deleter ids are stored as strings, and creatorId, deletedAt, deleterIds and parentId may be
 * null.
 */
package com.pellavan.android.data.model.sheet

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import java.util.Date
import java.util.UUID

data class DbSheet(
    @PrimaryKey
    @ColumnInfo(
        index = true,
    )
    val id: UUID,
    val createdAt: Date,
    val creatorId: String?,
    val date: Date,
    val deletedAt: Date?,
    val deleterIds: String?,
    val editorIds: String,
    val location: String,
    val notes: String,
    val parentId: UUID?,
    @ColumnInfo(
        index = true,
    )
    val shootId: UUID,
    val title: String,
    val updatedAt: Date,
    val viewerIds: String,
)
