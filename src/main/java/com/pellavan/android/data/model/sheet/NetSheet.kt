/*
 * Holds one sheet record mapped to and from Firestore; giving every property a default lets Kotlin
 * generate the no-argument constructor that Firestore deserialization needs.
 */
package com.pellavan.android.data.model.sheet

import com.google.firebase.firestore.ServerTimestamp
import com.google.firebase.Timestamp

/**
 * When updatedAtServer is null on write, Firestore fills it with server time.
 */
data class NetSheet(
    val id: String? = null,
    val createdAt: Long? = null,
    val creatorId: String? = null,
    val deletedAt: Long? = null,
    val deleterIds: List<String>? = null,
    val date: Long? = null,
    val editorIds: List<String>? = null,
    val location: String? = null,
    val notes: String? = null,
    val shootId: String? = null,
    val title: String? = null,
    val updatedAt: Long? = null,
    @field:ServerTimestamp val updatedAtServer: Timestamp? = null,
    val viewerIds: List<String>? = null
)
