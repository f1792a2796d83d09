/*
 * Holds one person with a UUID key and Date timestamps, keeping the editor, viewer and deleter id
 * lists as single strings rather than lists.
 */
package com.pellavan.android.data.model.person

import java.util.Date
import java.util.UUID

/**
 * The names, isClubMember, editorIds, viewerIds and updatedAt are non-null, so every instance must
 * supply them.
 */
data class DbPerson(
    val id: UUID,
    val ataId: String?,
    val cpsaId: String?,
    val creatorId: String?,
    val deletedAt: Date?,
    val deleterIds: String?,
    val editorIds: String,
    val email: String?,
    val firstName: String,
    val isClubMember: Boolean,
    val lastName: String,
    val nssaNscaId: String?,
    val otherId: String?,
    val phone: String?,
    val updatedAt: Date,
    val usactlId: String?,
    val viewerIds: String
)
