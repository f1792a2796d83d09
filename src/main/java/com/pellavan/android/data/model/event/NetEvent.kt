/*
 * Holds an event as read from or written to Firestore; every field is nullable with a default, so
 * Kotlin generates the no-argument constructor that Firestore's object mapper needs.
 */
package com.pellavan.android.data.model.event

import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

/**
 * When updatedAtServer is null on write, Firestore fills it with the server's commit time because
 * of its ServerTimestamp annotation.
 */
data class NetEvent(
    val id: String? = null,
    val creatorId: String? = null,
    val deletedAt: Long? = null,
    val deleterIds: List<String>? = null,
    val date: Long? = null,
    val editorIds: List<String>? = null,
    val location: String? = null,
    val notes: String? = null,
    val shortId: String? = null,
    val title: String? = null,
    val updatedAt: Long? = null,
    @field:ServerTimestamp
    val updatedAtServer: Timestamp? = null,
    val viewerIds: List<String>? = null,
)
