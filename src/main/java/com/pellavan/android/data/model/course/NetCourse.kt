/*
 * Holds a course record as stored remotely. Every field is nullable and has a default, so the
 * class has a no-argument constructor. Firestore fills updatedAtServer with the server time when
 * it is written as null.
 */
package com.pellavan.android.data.model.course

import com.google.firebase.firestore.ServerTimestamp
import com.pellavan.android.data.model.shot.NetShot
import com.google.firebase.Timestamp

data class NetCourse(
    val id: String? = null,
    val creatorId: String? = null,
    val deletedAt: Long? = null,
    val deleterIds: List<String>? = null,
    val editorIds: List<String>? = null,
    val name: String? = null,
    val shots: List<NetShot>? = null,
    val updatedAt: Long? = null,
    @field:ServerTimestamp
    val updatedAtServer: Timestamp? = null,
    val viewerIds: List<String>? = null
)
