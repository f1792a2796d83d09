package com.pellavan.android.data.model.event

import s5.j_2
import y6.p_2

/**
 * Every property defaults to null, so the class can be built with no arguments and any field may
 * be absent.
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
    @field:p_2
    val updatedAtServer: j_2? = null,
    val viewerIds: List<String>? = null,
)
