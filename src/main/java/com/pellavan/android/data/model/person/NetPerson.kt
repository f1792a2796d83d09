/*
 * Holds one person record as Firestore reads and writes it, with nullable fields that default to
 * null so Firestore can build it through the no-argument constructor.
 */
package com.pellavan.android.data.model.person

import com.google.firebase.firestore.ServerTimestamp
import com.google.firebase.Timestamp

data class NetPerson(
    val id: String? = null,
    val ataId: String? = null,
    val cpsaId: String? = null,
    val creatorId: String? = null,
    val deletedAt: Long? = null,
    val deleterIds: List<String>? = null,
    val editorIds: List<String>? = null,
    val email: String? = null,
    val firstName: String? = null,
    @JvmField val isClubMember: Boolean? = null,
    val lastName: String? = null,
    val nssaNscaId: String? = null,
    val otherId: String? = null,
    val phone: String? = null,
    val updatedAt: Long? = null,
    @field:ServerTimestamp val updatedAtServer: Timestamp? = null,
    val usactlId: String? = null,
    val viewerIds: List<String>? = null
)
