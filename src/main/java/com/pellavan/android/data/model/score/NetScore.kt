/*
 * Describes one score record as a flat set of nullable values, each defaulting to null, so an
 * instance can be built with only the fields that are known.
 */
package com.pellavan.android.data.model.score

import com.pellavan.android.data.model.shot.NetShot

/**
 * As a data class, equality, hashCode and copy use every constructor property, including the
 * nested shots list.
 */
data class NetScore(
    val id: String? = null,
    val ammo: String? = null,
    val date: Long? = null,
    val discipline: String? = null,
    val deletedAt: Long? = null,
    val deleterIds: List<String>? = null,
    val firstStation: Int? = null,
    val gauge: Int? = null,
    val gun: String? = null,
    val personId: String? = null,
    val personAtaId: String? = null,
    val personCpsaId: String? = null,
    val personEmail: String? = null,
    val personIsClubMember: Boolean? = null,
    val personName: String? = null,
    val personNssaNscaId: String? = null,
    val personPhone: String? = null,
    val personUsactlId: String? = null,
    val shots: List<NetShot>? = null,
    val yardage: Int? = null,
    val updatedAt: Long? = null,
)
