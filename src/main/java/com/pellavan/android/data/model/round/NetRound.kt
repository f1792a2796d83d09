/*
 * Network form of a round, with String ids, Long times, id lists as real lists and scores nested
 * inline.
 */
package com.pellavan.android.data.model.round

import com.pellavan.android.data.model.score.NetScore
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ServerTimestamp

/**
 * Every property defaults to null, which gives the no-argument constructor Firestore uses to build
 * objects, and Firestore fills a null updatedAtServer with the server time on write.
 */
data class NetRound(
    val id: String? = null,
    val courseId: String? = null,
    val courseName: String? = null,
    val createdAt: Long? = null,
    val creatorId: String? = null,
    val date: Long? = null,
    val deletedAt: Long? = null,
    val deleterIds: List<String>? = null,
    val discipline: String? = null,
    val editorIds: List<String>? = null,
    val scores: List<NetScore>? = null,
    val sheetId: String? = null,
    val shootId: String? = null,
    val updatedAt: Long? = null,
    @ServerTimestamp
    val updatedAtServer: Timestamp? = null,
    val viewerIds: List<String>? = null
)
