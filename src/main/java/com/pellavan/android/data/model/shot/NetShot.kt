/*
 * Shot with every field nullable, defaulting to null when absent.
 */
package com.pellavan.android.data.model.shot

data class NetShot(
    val h: String? = null,
    val i: Boolean? = null,
    val p: String? = null,
    val r: Int? = null,
    val s: Int? = null,
    val t: String? = null,
)
