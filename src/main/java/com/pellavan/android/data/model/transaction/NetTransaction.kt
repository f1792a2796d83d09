/*
 * Models a transaction built from an untyped map, with every field nullable and defaulting to
 * null.
 */
package com.pellavan.android.data.model.transaction

data class NetTransaction(
    val id: String? = null,
    val startsAt: Long? = null,
    val endsAt: Long? = null,
    val numberOfRenewals: Int? = null
) {
    companion object {
        /**
         * Each safe cast turns an absent key or a wrongly typed value into null, so an Int stored
         * under startsAt gives a null startsAt.
         */
        fun fromMap(map: Map<*, *>): NetTransaction =
            NetTransaction(
                map["id"] as? String,
                map["startsAt"] as? Long,
                map["endsAt"] as? Long,
                map["numberOfRenewals"] as? Int
            )
    }
}
