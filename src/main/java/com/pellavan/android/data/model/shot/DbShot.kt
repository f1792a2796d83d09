/*
 * Serializable shot record whose one-letter serial names keep encoded keys short; house, pair type
 * and direction are plain nullable strings.
 */
package com.pellavan.android.data.model.shot

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DbShot(
    @SerialName("h") val house: String?,
    @SerialName("i") val isOption: Boolean,
    @SerialName("p") val pairType: String?,
    @SerialName("r") val result: Int,
    @SerialName("s") val station: Int,
    @SerialName("t") val targetDirection: String?,
)
