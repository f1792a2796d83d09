/*
 * Holds one score as an immutable value, bundling the shooter's identity and contact fields with
 * the round, discipline and shot data.
 */
package com.pellavan.android.data.model.score

import java.util.Date
import java.util.UUID

/**
 * Equality and copy cover every property, so two scores with the same id but a different updatedAt
 * are unequal.
 */
data class DbScore(
    val id: UUID,
    val ammo: String?,
    val date: Date?,
    val deletedAt: Date?,
    val deleterIds: String?,
    val discipline: String,
    val firstStation: Int,
    val gauge: Int,
    val gun: String?,
    val parentId: UUID?,
    val personId: UUID,
    val personAtaId: String?,
    val personCpsaId: String?,
    val personEmail: String?,
    val personIsClubMember: Boolean,
    val personName: String,
    val personNssaNscaId: String?,
    val personPhone: String?,
    val personUsactlId: String?,
    val roundId: UUID,
    val shots: String,
    val yardage: Int,
    val updatedAt: Date
)
